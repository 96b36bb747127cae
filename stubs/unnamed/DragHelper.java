// Stand-in for androidx's ViewDragHelper as DrawerDragCallback drives it.
package unnamed;

import android.view.View;

public abstract class DragHelper {
    public View capturedView;

    public abstract void captureChildView(View child, int pointerId);

    public abstract boolean settleCapturedViewAt(int left, int top);

    public abstract boolean smoothSlideViewTo(View child, int left, int top);

    public abstract int getEdgeSize();
}
