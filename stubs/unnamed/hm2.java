// Stand-in for media3's Timeline (renamed hm2 in the app): p() tells an empty one, g(uid, period) fills period.
package unnamed;

public abstract class hm2 {
    public abstract boolean p();

    public abstract TimelinePeriod g(Object uid, TimelinePeriod period);
}
