// Stand-in for media3's PlaylistTimeline: children are its timelines.
package unnamed;

public abstract class FlatTimeline extends MediaTimeline {
    public Object[] children;
}
