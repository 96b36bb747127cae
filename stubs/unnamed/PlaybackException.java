// Stand-in for media3's PlaybackException.
package unnamed;

public final class PlaybackException {
}
