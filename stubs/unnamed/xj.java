// Stand-in for media3's DrmSessionManagerProvider (renamed xj in the app): get(MediaItem) hands on to d(ae1).
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;

public interface xj extends DrmSessionManagerProvider {
    oc0 d(ae1 item);

    @Override
    default DrmSessionManager get(MediaItem mediaItem) {
        return d(new ae1(mediaItem));
    }
}
