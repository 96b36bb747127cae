// Stand-in for media3's MediaMetricsListener (renamed ke1 in the app): the counters TaskDispatcher writes.
package unnamed;

public final class ke1 {
    public rh0 o;
    public int y;
    public int z;
    public int w;
}
