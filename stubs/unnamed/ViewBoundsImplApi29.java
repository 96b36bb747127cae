// Stand-in for androidx.transition's ViewUtilsApi29: the platform calls added in API 29.
package unnamed;

import android.view.View;

public class ViewBoundsImplApi29 extends ViewBoundsImpl {
    @Override
    public void setFrameBounds(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public void setLayoutMode(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }
}
