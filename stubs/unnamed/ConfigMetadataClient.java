// Stand-in for Firebase Remote Config's ConfigMetadataClient: its settings file.
package unnamed;

import android.content.SharedPreferences;

public final class ConfigMetadataClient {
    public final SharedPreferences preferences;

    public ConfigMetadataClient(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
