// Stand-in for media3 HLS's DefaultHlsPlaylistTracker.MediaPlaylistBundle (renamed x50 in the app).
package unnamed;

import android.net.Uri;

public abstract class x50 {
    public boolean enabled;

    public abstract void load(Uri uri);

    public abstract void setEnabled(boolean active);
}
