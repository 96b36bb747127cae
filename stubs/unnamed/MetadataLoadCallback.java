// Stand-in for the callback of emoji2's BackgroundDefaultLoader: reports on, then shuts the loader's executor down.
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class MetadataLoadCallback implements LoadCallback {
    private final LoadCallback callback;
    private final ThreadPoolExecutor executor;

    public MetadataLoadCallback(LoadCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onFailed(Throwable error) {
        try {
            callback.onFailed(error);
        } finally {
            executor.shutdown();
        }
    }
}
