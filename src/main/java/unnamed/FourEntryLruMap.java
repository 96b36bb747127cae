/*
 * A LinkedHashMap capped at four entries: each insert that grows it to five evicts the eldest
 * entry, by access or insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FourEntryLruMap extends LinkedHashMap {
    public FourEntryLruMap(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        return size() > 4;
    }
}
