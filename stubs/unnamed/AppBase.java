// Stand-in for the library base class R8 merged from arch's TaskExecutor and ViewDragHelper.Callback (AppExecutors, DrawerDragCallback).
package unnamed;

import android.view.View;

public abstract class AppBase {
    /**
     * androidx's ViewDragHelper.Callback leaves tryCaptureView abstract; this stub returns false,
     * so no view is captured.
     */
    public boolean tryCaptureView(View child, int pointerId) {
        return false;
    }

    public int clampViewPositionHorizontal(View child, int left) {
        return 0;
    }

    public int getViewHorizontalDragRange(View child) {
        return 0;
    }

    public int clampViewPositionVertical(View child, int top) {
        return 0;
    }

    public void onEdgeTouched(int edgeFlags, int pointerId) {
    }

    public void onViewCaptured(View capturedChild, int activePointerId) {
    }

    public void onViewPositionChanged(View changedView, int left, int top) {
    }

    public void onViewReleased(View releasedChild, float xvel, float yvel) {
    }

    public void onViewDragStateChanged(int state) {
    }

    public void scheduleOpenRunnable() {
    }
}
