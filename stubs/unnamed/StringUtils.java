// Stand-in for Kotlin's Intrinsics.areEqual (renamed StringUtils in the app).
package unnamed;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
