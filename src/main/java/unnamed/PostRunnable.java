package unnamed;

import android.view.View;

/**
 * Posted work: kind 22 brings a pressed tile back to full size; kind 7 runs the task a
 * DrawWaitExecutor holds, on the next animation frame.
 */
public final class PostRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public PostRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 22) {
            ((View) target).animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).start();
            return;
        }
        DrawWaitExecutor executor = (DrawWaitExecutor) target;
        if (executor.pendingRunnable != null) {
            executor.pendingRunnable.run();
            executor.pendingRunnable = null;
        }
    }
}
