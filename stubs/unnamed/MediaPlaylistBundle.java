// Stand-in for media3 HLS's DefaultHlsPlaylistTracker.MediaPlaylistBundle.
package unnamed;

import android.net.Uri;

public abstract class MediaPlaylistBundle {
    public boolean enabled;

    public abstract void load(Uri uri);

    public abstract void setEnabled(boolean active);
}
