// Stand-in for media3's Timeline.Period (renamed Period in the app).
package unnamed;

public final class Period {
    public Object id;
    public Object uid;
    public int windowIndex;
    public long durationUs;
    public long positionInWindowUs;
    public androidx.media3.common.AdPlaybackState adPlaybackState;
    public boolean isPlaceholder;

    public Period set(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs,
            androidx.media3.common.AdPlaybackState adPlaybackState, boolean isPlaceholder) {
        this.id = id;
        this.uid = uid;
        this.windowIndex = windowIndex;
        this.durationUs = durationUs;
        this.positionInWindowUs = positionInWindowUs;
        this.adPlaybackState = adPlaybackState;
        this.isPlaceholder = isPlaceholder;
        return this;
    }
}
