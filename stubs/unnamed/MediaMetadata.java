// Stand-in for media3's MediaMetadata.
package unnamed;

public final class MediaMetadata {
}
