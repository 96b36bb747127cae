// Stand-in for a media3 HLS playlist listener: manager is its playlist tracker.
package unnamed;

public final class TrackSource {
    public TrackManager manager;
}
