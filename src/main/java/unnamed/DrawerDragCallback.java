/*
 * Drives dragging of one drawer, chosen by its absolute gravity, in a DrawerLayout as a
 * ViewDragHelper callback. It decides which child may be captured and keeps drags horizontal and
 * within the drawer's range. It closes the opposite drawer when one is grabbed, hides a drawer
 * once it is fully off screen, and settles it open or shut on release. The dragHelper field must
 * be assigned before edge touches or releases arrive, since both call it.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

import androidx.customview.widget.ViewDragHelper;


public final class DrawerDragCallback extends AppBase {
    public final DrawerLayout drawerLayout;
    public final int gravity;
    public final CloseDrawerRunnable closeRunnable;
    public DragHelper dragHelper;

    public DrawerDragCallback(DrawerLayout layout, int gravity) {
        this.drawerLayout = layout;
        this.closeRunnable = new CloseDrawerRunnable(7, this);
        this.gravity = gravity;
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        int gravity = this.gravity;
        DrawerLayout drawerLayout = this.drawerLayout;
        // Only an unlocked drawer view of this callback's gravity may be captured, so the content
        // view and the other drawer are ignored.
        return DrawerLayout.isDrawerView(child) && drawerLayout.checkDrawerViewAbsoluteGravity(child, gravity) && drawerLayout.getDrawerLockMode(child) == DrawerLayout.LOCK_MODE_UNLOCKED;
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left) {
        DrawerLayout drawerLayout = this.drawerLayout;
        // A left drawer's left edge stays in [-width, 0], from fully hidden to fully open. For a
        // right drawer in a 1080 px layout with a 300 px drawer, left stays in [780, 1080].
        if (drawerLayout.checkDrawerViewAbsoluteGravity(child, Gravity.LEFT)) {
            return Math.max(-child.getWidth(), Math.min(left, 0));
        }
        int width = drawerLayout.getWidth();
        return Math.max(width - child.getWidth(), Math.min(left, width));
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        if (DrawerLayout.isDrawerView(view)) {
            // Non-drawer views report zero range, so the helper gives them no horizontal drag.
            return view.getWidth();
        }
        return 0;
    }

    @Override
    public final int clampViewPositionVertical(View view, int top) {
        // Returning the current top pins the drawer vertically.
        return view.getTop();
    }

    @Override
    public final void onEdgeTouched(int edgeFlags, int pointerId) {
        DrawerLayout drawerLayout = this.drawerLayout;
        // An edge swipe starts outside any drawer, so the drawer on that edge is captured
        // explicitly. A touch on the right edge looks up the right drawer.
        View drawerView = (edgeFlags & ViewDragHelper.EDGE_LEFT) == ViewDragHelper.EDGE_LEFT ? drawerLayout.findDrawerWithGravity(Gravity.LEFT) : drawerLayout.findDrawerWithGravity(Gravity.RIGHT);
        if (drawerView != null && drawerLayout.getDrawerLockMode(drawerView) == DrawerLayout.LOCK_MODE_UNLOCKED) {
            this.dragHelper.captureChildView(drawerView, pointerId);
        }
    }

    @Override
    public final void onViewCaptured(View capturedChild, int activePointerId) {
        ((DrawerParams) capturedChild.getLayoutParams()).isPeeking = false;
        // Grabbing this drawer closes the opposite one with animation, so the other side is shut
        // while this one is dragged.
        int otherGravity = Gravity.LEFT;
        if (gravity == Gravity.LEFT) {
            otherGravity = Gravity.RIGHT;
        }
        View otherDrawer = drawerLayout.findDrawerWithGravity(otherGravity);
        if (otherDrawer != null) {
            drawerLayout.closeDrawer(otherDrawer, true);
        }
    }

    @Override
    public final void onViewPositionChanged(View changedView, int left, int top) {
        int width = changedView.getWidth();
        DrawerLayout drawerLayout = this.drawerLayout;
        // Fraction of the drawer on screen, from 0 to 1. A 300 px left drawer at left -150 gives
        // (-150+300)/300 = 0.5. A right drawer in a 1080 px layout at left 930 gives 150/300 =
        // 0.5. At exactly 0 the drawer is made invisible.
        float offset = (drawerLayout.checkDrawerViewAbsoluteGravity(changedView, Gravity.LEFT) ? (float) (left + width) : drawerLayout.getWidth() - left) / width;
        changedView.setVisibility(offset == 0.0f ? View.INVISIBLE : View.VISIBLE);
        drawerLayout.invalidate();
    }

    @Override
    public final void onViewReleased(View releasedChild, float xvel, float yvel) {
        int i;
        int width = releasedChild.getWidth();
        float onScreen = ((DrawerParams) releasedChild.getLayoutParams()).onScreen;
        DrawerLayout drawerLayout = this.drawerLayout;
        if (drawerLayout.checkDrawerViewAbsoluteGravity(releasedChild, Gravity.LEFT)) {
            // A left drawer opens to left 0 on a rightward fling, or with no fling when more than
            // half is on screen. Otherwise it closes to -width. The onScreen value is read from
            // the layout params, not from the release position.
            if (!(xvel > 0.0f) && (xvel != 0.0f || !(onScreen > 0.5f))) {
                i = -width;
            } else {
                i = 0;
            }
        } else {
            int width2 = drawerLayout.getWidth();
            // This is the mirror rule for a right drawer. A leftward fling, or more than half
            // shown with no fling, settles at layout width minus drawer width; anything else
            // settles at layout width.
            if (xvel < 0.0f || (xvel == 0.0f && onScreen > 0.5f)) {
                i = width2 - width;
            } else {
                i = width2;
            }
        }
        // The top is kept, so settling only moves the drawer horizontally. The invalidate call
        // asks for the redraw in which the layout can advance the settle.
        this.dragHelper.settleCapturedViewAt(i, releasedChild.getTop());
        drawerLayout.invalidate();
    }

    @Override
    public final void onViewDragStateChanged(int state) {
    }

    @Override
    public final void scheduleOpenRunnable() {
        // Posts closeRunnable on the layout after 160 ms.
        this.drawerLayout.postDelayed(this.closeRunnable, 160L);
    }
}
