// Stand-in for media3's ExoPlayerImpl.ComponentListener: s is its player.
package unnamed;

public final class ComponentListener {
    public PlayerControl s;
}
