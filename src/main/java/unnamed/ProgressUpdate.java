/*
 * Carries one step of download progress, captured as values when it is built, and writes them to
 * the update screen's progress bar and three text views when run. Because it touches views, it has
 * to be run on the UI thread.
 */
package unnamed;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.obrarex.footfy.SplashActivity;

/**
 * One progress step of the update download, shown on the UI thread: bar, percent, speed in KB/s
 * and downloaded / total size.
 */
public final class ProgressUpdate implements Runnable {
    public final DownloadCallbacks callbacks;
    public final ProgressBar progressBar;
    public final int percent;
    public final TextView speedText;
    public final TextView sizeText;
    public final long downloaded;
    public final long total;
    public final TextView percentText;
    public final long speedKbps;

    public ProgressUpdate(DownloadCallbacks callbacks, ProgressBar progressBar, int percent, TextView speedText,
                          TextView sizeText, long downloaded, long total, TextView percentText, long speedKbps) {
        this.callbacks = callbacks;
        this.progressBar = progressBar;
        this.percent = percent;
        this.speedText = speedText;
        this.sizeText = sizeText;
        this.downloaded = downloaded;
        this.total = total;
        this.percentText = percentText;
        this.speedKbps = speedKbps;
    }

    @Override
    public void run() {
        // The bar takes the percent directly, so it assumes the bar's maximum is 100.
        progressBar.setProgress(percent);
        percentText.setText(percent + "%");
        // For example, percent 42 and speedKbps 350 show "42%" and "350 KB/s".
        speedText.setText(speedKbps + " KB/s");
        // Both sizes go through the same formatter with the activity held by callbacks; if the
        // total is unknown, whatever total was captured is still shown.
        sizeText.setText(SplashActivity.formatFileSize(callbacks.activity, downloaded) + " / "
                + SplashActivity.formatFileSize(callbacks.activity, total));
    }
}
