// Stand-in for media3's MediaItem: holds the served MediaItem.
package unnamed;

import androidx.media3.common.MediaItem;

public final class MediaItemHolder {
    public final MediaItem item;

    public MediaItemHolder(MediaItem item) {
        this.item = item;
    }
}
