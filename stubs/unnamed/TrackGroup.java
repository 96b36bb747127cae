// Stand-in for media3's TrackGroup: a is its length.
package unnamed;

public final class TrackGroup {
    public int a;
}
