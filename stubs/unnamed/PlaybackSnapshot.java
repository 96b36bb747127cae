// Stand-in for media3's PlaybackInfo.
package unnamed;

public final class PlaybackSnapshot {
    public hm2 timeline;
    public wh1 periodId;
    public long position;
    public long index;
}
