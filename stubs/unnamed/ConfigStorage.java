// Stand-in for Firebase Remote Config's ConfigMetadataClient (renamed ConfigStorage in the app): its settings file.
package unnamed;

import android.content.SharedPreferences;

public final class ConfigStorage {
    public final SharedPreferences preferences;

    public ConfigStorage(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
