package unnamed;

import com.obrarex.footfy.SplashActivity;

/**
 * What the update dialog's buttons do: Update downloads the APK from the link with a progress
 * display; Later (optional updates only) opens the main screen.
 */
public final class UpdateListener {
    public final SplashActivity activity;
    public final String link;
    public final boolean optional;

    public UpdateListener(SplashActivity activity, String link, boolean optional) {
        this.activity = activity;
        this.link = link;
        this.optional = optional;
    }

    public void onUpdate(UpdateDialog dialog) {
        dialog.showProgress();
        DownloadCallbacks callbacks = new DownloadCallbacks(activity, dialog.progressBar, dialog.speedText,
                dialog.sizeText, dialog.percentText, System.currentTimeMillis());
        activity.helper = new DownloadTask(callbacks);
        activity.helper.start(link);
    }

    public void onLater() {
        activity.openMainActivity();
    }
}
