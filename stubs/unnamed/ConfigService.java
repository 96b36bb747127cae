// Stand-in for Firebase Remote Config's RemoteConfigComponent (renamed ConfigService in the app).
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ConfigService {
    private final Context context;
    private ConfigInstance defaultInstance;

    public ConfigService(Context context) {
        this.context = context;
    }

    /** getDefault: the remote config of the default namespace, made once. */
    public synchronized ConfigInstance a() {
        if (defaultInstance == null) {
            ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "remote-config");
                thread.setDaemon(true);
                return thread;
            });
            ConfigStorage storage = new ConfigStorage(context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE));
            ConfigFetcher fetcher = new ConfigFetcher(storage, new HashMap<String, String>(), new ConfigHttpClient(), executor);
            defaultInstance = new ConfigInstance(executor, fetcher);
        }
        return defaultInstance;
    }
}
