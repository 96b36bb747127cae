// Stand-in for media3's ExtractorOutput.
package unnamed;

public interface ExtractorOutput {
    TrackOutput createTrackOutput(int trackId, int trackType);
}
