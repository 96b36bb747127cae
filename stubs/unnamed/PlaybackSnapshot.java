// Stand-in for media3's PlaybackInfo.
package unnamed;

public final class PlaybackSnapshot {
    public MediaTimeline timeline;
    public MediaPeriodId periodId;
    public long position;
    public long index;
}
