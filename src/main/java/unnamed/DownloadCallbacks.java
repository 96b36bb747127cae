/*
 * Holds, for one update download, the splash activity, the progress bar and three text views the
 * download reports into, plus the time it started.
 */
package unnamed;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.obrarex.footfy.SplashActivity;

/**
 * The views and start time the update download reports to, on the splash screen's UI thread.
 */
public final class DownloadCallbacks {
    public final SplashActivity activity;
    public final ProgressBar progressBar;
    public final TextView speedText;
    public final TextView sizeText;
    public final TextView percentText;
    /**
     * Fixed when the callbacks are built, so a new download needs new callbacks to get a fresh
     * start time.
     */
    public final long startTime;

    public DownloadCallbacks(SplashActivity activity, ProgressBar progressBar, TextView speedText, TextView sizeText,
                             TextView percentText, long startTime) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.speedText = speedText;
        this.sizeText = sizeText;
        this.percentText = percentText;
        this.startTime = startTime;
    }
}
