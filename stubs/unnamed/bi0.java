// Stand-in for media3's ExoPlayerImpl.ComponentListener (renamed bi0 in the app): s is its player.
package unnamed;

public final class bi0 {
    public PlayerControl s;
}
