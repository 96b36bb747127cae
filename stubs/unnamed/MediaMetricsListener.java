// Stand-in for media3's MediaMetricsListener: the counters TaskDispatcher writes.
package unnamed;

public final class MediaMetricsListener {
    public PlaybackException o;
    public int y;
    public int z;
    public int w;
}
