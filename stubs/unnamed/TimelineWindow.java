// Stand-in for media3's Timeline.Window (renamed TimelineWindow in the app).
package unnamed;

public final class TimelineWindow {
    public boolean isPlaceholder;
    public boolean isSeekable;
    public boolean isDynamic;
    public long durationUs;
    public long positionInFirstPeriodUs;
    public long defaultPositionUs;
    public long presentationStartTimeMs;
    public long windowStartTimeMs;
}
