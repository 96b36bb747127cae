// Stand-in for media3's PlaybackParameters.
package unnamed;

public final class PlaybackParameters {
}
