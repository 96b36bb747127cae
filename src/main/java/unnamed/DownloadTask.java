package unnamed;

/**
 * The update APK download: a background thread runs SwitchRunnable case 1, which saves the file
 * and reports through the callbacks.
 */
public final class DownloadTask {
    public final DownloadCallbacks callbacks;
    /** Read by the download loop; set back to false when a download starts. */
    public boolean cancelled;

    public DownloadTask(DownloadCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public void start(String url) {
        new Thread(new SwitchRunnable(this, 1, url)).start();
    }
}
