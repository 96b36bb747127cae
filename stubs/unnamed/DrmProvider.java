// Stand-in for media3's DrmSessionManagerProvider: get(MediaItem) hands on to d(MediaItemHolder).
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;

public interface DrmProvider extends DrmSessionManagerProvider {
    DrmSessionManagerType d(MediaItemHolder item);

    @Override
    default DrmSessionManager get(MediaItem mediaItem) {
        return d(new MediaItemHolder(mediaItem));
    }
}
