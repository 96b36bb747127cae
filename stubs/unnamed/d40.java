// Stand-in for media3's DecoderCounters (renamed d40 in the app).
package unnamed;

public final class d40 {
    public int g;
    public int e;
}
