// Stand-in for media3's Util (renamed hs2 in the app).
package unnamed;

public final class hs2 {
    private hs2() {
    }

    /** Constrains value to the range [min, max]. */
    public static long i(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
