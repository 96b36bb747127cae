// Stand-in for media3's ExtractorOutput (renamed Headers in the app).
package unnamed;

public interface Headers {
    TrackOutput createTrackOutput(int trackId, int trackType);
}
