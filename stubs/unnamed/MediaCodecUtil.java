// Stand-in for media3's MediaCodecUtil.
package unnamed;

public final class MediaCodecUtil {
    private MediaCodecUtil() {
    }

    /** The alternative codec MIME type of a format: the codec tables live in the served media3 only. */
    public static String b(Format format) {
        throw new UnsupportedOperationException("codec tables are not part of this stand-in");
    }
}
