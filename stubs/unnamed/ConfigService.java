// Stand-in for Firebase Remote Config's RemoteConfigComponent (renamed ConfigService in the app).
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ConfigService {
    private final Context context;
    private FirebaseRemoteConfig defaultInstance;

    public ConfigService(Context context) {
        this.context = context;
    }

    /** The remote config of the default namespace, made once. */
    public synchronized FirebaseRemoteConfig getDefault() {
        if (defaultInstance == null) {
            ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "remote-config");
                thread.setDaemon(true);
                return thread;
            });
            // The real component names this settings file per app and namespace, not with one
            // fixed name.
            ConfigMetadataClient storage = new ConfigMetadataClient(context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE));
            ConfigFetchHandler fetcher = new ConfigFetchHandler(storage, new HashMap<String, String>(), new ConfigHttpClient(), executor);
            defaultInstance = new FirebaseRemoteConfig(executor, fetcher);
        }
        return defaultInstance;
    }
}
