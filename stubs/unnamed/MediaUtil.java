// Stand-in for media3's Util (renamed MediaUtil in the app): hands each call on to the served Util.
package unnamed;

import androidx.media3.common.util.Util;

import java.math.RoundingMode;

public final class MediaUtil {
    private MediaUtil() {
    }

    public static long usToMs(long timeUs) {
        return Util.usToMs(timeUs);
    }

    public static long scaleLargeValue(long value, long multiplier, long divisor, RoundingMode roundingMode) {
        return Util.scaleLargeValue(value, multiplier, divisor, roundingMode);
    }

    public static int binarySearchFloor(int[] array, int value, boolean inclusive, boolean stayInBounds) {
        return Util.binarySearchFloor(array, value, inclusive, stayInBounds);
    }
}
