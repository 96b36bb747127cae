// Stand-in for media3's DecoderCounters.
package unnamed;

public final class DecoderCounters {
    public int g;
    public int e;
}
