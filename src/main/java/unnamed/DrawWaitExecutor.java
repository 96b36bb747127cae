/*
 * Holds a runnable until the host activity's decor view next draws. execute stores the runnable
 * and asks for a redraw, and onDraw, the draw callback, runs it. Once the activity's DrawnReporter
 * says fully-drawn has been reported, or the deadline passes with nothing pending, run is posted
 * so that it unregisters this object as a draw listener.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Objects;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class DrawWaitExecutor implements ViewTreeObserver.OnDrawListener, Runnable, Executor {
    public boolean drawRequested;
    public final HostActivity activity;
    /**
     * Fixed once at construction: 10000 ms past the uptime clock at that moment.
     */
    public final long deadlineMillis;
    public Runnable pendingRunnable;

    public DrawWaitExecutor(HostActivity hostActivity) {
        this.activity = hostActivity;
        this.deadlineMillis = SystemClock.uptimeMillis() + 10000;
    }

    @Override
    public final void execute(Runnable runnable) {
        // The requireNonNull calls throw NullPointerException on a null argument or decor view.
        Objects.requireNonNull(runnable);
        // Only the latest runnable is kept, so a second execute before a draw replaces the first.
        this.pendingRunnable = runnable;
        View decorView = this.activity.getWindow().getDecorView();
        Objects.requireNonNull(decorView);
        // When drawRequested is false, a PostRunnable(7, this) is queued for the next animation
        // frame instead of an invalidate.
        if (this.drawRequested) {
            // invalidate may only be called on the UI thread, so other threads use postInvalidate.
            if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                decorView.invalidate();
            } else {
                decorView.postInvalidate();
            }
        } else {
            decorView.postOnAnimation(new PostRunnable(7, this));
        }
    }

    @Override
    public final void onDraw() {
        if (this.pendingRunnable != null) {
            this.pendingRunnable.run();
            // Cleared after running so the same runnable is not run again on the next frame.
            this.pendingRunnable = null;
            DrawnReporter reporter = (DrawnReporter) this.activity.reporterProvider.getValue();
            boolean reported;
            synchronized (reporter.lock) {
                reported = reporter.fullyDrawnReported;
            }
            if (reported) {
                this.drawRequested = false;
                // Removal is posted instead of done here because ViewTreeObserver does not allow a
                // draw listener to be removed from inside onDraw.
                this.activity.getWindow().getDecorView().post(this);
            }
        } else if (SystemClock.uptimeMillis() > this.deadlineMillis) {
            this.drawRequested = false;
            this.activity.getWindow().getDecorView().post(this);
        }
    }

    @Override
    public final void run() {
        this.activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
