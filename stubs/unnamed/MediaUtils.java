// Stand-in for media3's Util.
package unnamed;

public final class MediaUtils {
    private MediaUtils() {
    }

    /** Constrains value to the range [min, max]. */
    public static long i(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
