// Stand-in for media3's MediaItem (renamed ae1 in the app): holds the served MediaItem.
package unnamed;

import androidx.media3.common.MediaItem;

public final class ae1 {
    public final MediaItem item;

    public ae1(MediaItem item) {
        this.item = item;
    }
}
