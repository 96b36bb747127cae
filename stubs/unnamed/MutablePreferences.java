// Stand-in for androidx.datastore's MutablePreferences: a key-value map that is frozen once handed back.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MutablePreferences {
    public final Map preferencesMap = new LinkedHashMap();
    public final AtomicBoolean frozen = new AtomicBoolean(false);

    public void put(PreferenceKey key, Object value) {
        if (frozen.get()) {
            ErrorReporter.reportError("Do mutate preferences once returned to DataStore.");
        }
        preferencesMap.put(key, value);
    }
}
