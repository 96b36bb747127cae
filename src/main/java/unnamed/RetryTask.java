package unnamed;

import com.obrarex.footfy.PlayerActivity;

/**
 * Plays the player's current stream again. While there is no network it only checks again every
 * 3 s, so a retry posted after an error or a lost connection resumes once the network is back.
 */
public final class RetryTask implements Runnable {
    public final PlayerActivity activity;

    public RetryTask(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.streamUrl == null) {
            return;
        }
        if (!activity.isNetworkAvailable()) {
            activity.handler.postDelayed(this, 3000);
            return;
        }
        activity.playStream(activity.streamUrl);
    }
}
