// Stand-in for media3 HLS's DefaultHlsPlaylistTracker.
package unnamed;

import android.net.Uri;
import java.util.HashMap;

/**
 * Holds state only; no playlist loading or refreshing.
 */
public final class TrackManager {
    public ContentInfoWrapper info;
    public final HashMap<Uri, MediaPlaylistBundle> bundlesByUri = new HashMap<>();
}
