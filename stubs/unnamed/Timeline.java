// Stand-in for media3's Timeline (renamed in the app): the members ClippingTimeline calls.
package unnamed;

public abstract class Timeline {
    public abstract int getWindowCount();

    public abstract TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs);

    public abstract Period getPeriod(int periodIndex, Period period, boolean setIds);
}
