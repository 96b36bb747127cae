// Stand-in for media3's AdPlaybackState (renamed in the app): hands NONE on from the served class.
package unnamed;

public final class AdPlaybackState {
    public static final androidx.media3.common.AdPlaybackState NONE = androidx.media3.common.AdPlaybackState.NONE;

    private AdPlaybackState() {
    }
}
