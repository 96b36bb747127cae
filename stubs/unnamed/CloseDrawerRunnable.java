// Stand-in for androidx DrawerLayout's drag-callback runnable; kind 7 peeks the callback's drawer in from its edge.
package unnamed;

import android.view.View;

public final class CloseDrawerRunnable implements Runnable {
    public final int kind;
    public final DrawerDragCallback callback;

    public CloseDrawerRunnable(int kind, DrawerDragCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        DrawerLayout layout = callback.drawerLayout;
        View drawer = layout.findDrawerWithGravity(callback.gravity);
        // DrawerLayout's peek also requires the slide to show more of the drawer; this stub skips
        // that check.
        if (drawer == null || layout.getDrawerLockMode(drawer) != 0) {
            return;
        }
        int edge = callback.dragHelper.getEdgeSize();
        int left = callback.gravity == 3 ? edge - drawer.getWidth() : layout.getWidth() - edge;
        callback.dragHelper.smoothSlideViewTo(drawer, left, drawer.getTop());
        ((DrawerParams) drawer.getLayoutParams()).isPeeking = true;
        layout.invalidate();
    }
}
