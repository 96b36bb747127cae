// Stand-in for androidx.transition's ViewUtilsBase: frame bounds and transition visibility.
package unnamed;

import android.view.View;

public class ViewBoundsImpl {
    public void setFrameBounds(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }

    public void setLayoutMode(View view, int visibility) {
        view.setVisibility(visibility);
    }
}
