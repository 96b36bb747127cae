// Stand-in for media3's ExoPlayerImpl.ComponentListener: player is its player.
package unnamed;

public final class PlayerState {
    public PlayerControl player;
}
