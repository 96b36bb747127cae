// Stand-in for media3-ui's PlayerView.SurfaceSyncGroupCompatV34.
package unnamed;

import android.window.SurfaceSyncGroup;

public final class SurfaceSyncHelper {
    public SurfaceSyncGroup syncGroup;
}
