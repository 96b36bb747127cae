// Stand-in for media3's Timeline: p() tells an empty one, g(uid, period) fills period.
package unnamed;

public abstract class MediaTimeline {
    public abstract boolean p();

    public abstract TimelinePeriod g(Object uid, TimelinePeriod period);
}
