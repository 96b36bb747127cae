// Stand-in for media3's PlaylistTimeline: children are its timelines.
package unnamed;

public abstract class FlatTimeline extends hm2 {
    public Object[] children;
}
