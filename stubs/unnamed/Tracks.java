// Stand-in for media3's Tracks.
package unnamed;

public final class Tracks {
}
