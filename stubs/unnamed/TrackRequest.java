// Stand-in for a media3 HLS playlist request: uri is the playlist's.
package unnamed;

import android.net.Uri;

public final class TrackRequest {
    public Uri uri;
}
