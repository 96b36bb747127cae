// Stand-in for media3's Timeline.Period: e is its position in the window.
package unnamed;

public final class TimelinePeriod {
    public long e;
}
