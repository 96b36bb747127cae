// Stand-in for media3 HLS's DefaultHlsPlaylistTracker.
package unnamed;

import android.net.Uri;
import java.util.HashMap;

public final class TrackManager {
    public ContentInfoWrapper info;
    public final HashMap<Uri, x50> bundlesByUri = new HashMap<>();
}
