// Stand-in for firebase-sessions' SettingsCache: keeps the settings snapshot of its last edit.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class DataStoreEditor {
    public Map sessionConfigs = new HashMap();

    public static void applyEdit(DataStoreEditor editor, MutablePreferences preferences) {
        editor.sessionConfigs = new HashMap(preferences.preferencesMap);
    }
}
