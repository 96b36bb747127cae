// Stand-in for an R8 class-init holder read by SwitchRunnable: value carries no data.
package unnamed;

public final class ChecksumUtil {
    public static String value;

    private ChecksumUtil() {
    }

    /** media3's Util.crc32 (MPEG-2 CRC-32) over bytes[start, end), seeded with initialValue. */
    public static int checksum(int start, int end, int initialValue, byte[] bytes) {
        return androidx.media3.common.util.Util.crc32(bytes, start, end, initialValue);
    }
}
