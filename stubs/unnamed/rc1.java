// Stand-in for media3's MediaCodecInfo (renamed rc1 in the app): b is the codec's MIME type.
package unnamed;

public abstract class rc1 {
    public String b;

    public abstract boolean c(co0 format, boolean checkPerformance);

    public abstract boolean d(co0 format);
}
