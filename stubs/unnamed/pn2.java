// Stand-in for media3's TrackGroup (renamed pn2 in the app): a is its length.
package unnamed;

public final class pn2 {
    public int a;
}
