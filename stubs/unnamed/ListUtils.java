// Stand-in for Kotlin's filterNotNull (renamed ListUtils in the app).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    public static <T> List<T> filterNotNull(Iterable<T> items) {
        ArrayList<T> result = new ArrayList<>();
        for (T item : items) {
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }
}
