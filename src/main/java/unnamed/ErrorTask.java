package unnamed;

import com.obrarex.footfy.PlayerActivity;

/**
 * Runs on the UI thread after a portal link request failed (SwitchRunnable case 27); kind 1, the
 * only kind, shows the failure on the player screen.
 */
public final class ErrorTask implements Runnable {
    public final PlayerActivity activity;
    public final int kind;

    public ErrorTask(PlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.showError("Link Fault: Connection failed.");
    }
}
