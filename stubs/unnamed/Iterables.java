// Stand-in for Kotlin's collectionSizeOrDefault (renamed Iterables.sizeHint in the app).
package unnamed;

import java.util.Collection;

public final class Iterables {
    private Iterables() {
    }

    public static int sizeHint(Iterable<?> items) {
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }
}
