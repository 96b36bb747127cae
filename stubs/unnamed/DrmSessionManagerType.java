// Stand-in for media3's DrmSessionManager.
package unnamed;

import androidx.media3.exoplayer.drm.DrmSessionManager;

public interface DrmSessionManagerType extends DrmSessionManager {
}
