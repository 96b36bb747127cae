// Stand-in for media3's MediaCodecInfo: b is the codec's MIME type.
package unnamed;

public abstract class MediaCodecInfo {
    public String b;

    public abstract boolean c(Format format, boolean checkPerformance);

    public abstract boolean d(Format format);
}
