// Stand-in for media3's MediaCodecUtil (renamed ad1 in the app).
package unnamed;

public final class ad1 {
    private ad1() {
    }

    /** The alternative codec MIME type of a format: the codec tables live in the served media3 only. */
    public static String b(co0 format) {
        throw new UnsupportedOperationException("codec tables are not part of this stand-in");
    }
}
