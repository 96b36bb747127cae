// Stand-in for media3's DiscardingTrackOutput.
package unnamed;

public final class NullTrackOutput implements TrackOutput {
}
