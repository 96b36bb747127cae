// Stand-in for media3's DrmSessionManager (renamed oc0 in the app).
package unnamed;

import androidx.media3.exoplayer.drm.DrmSessionManager;

public interface oc0 extends DrmSessionManager {
}
