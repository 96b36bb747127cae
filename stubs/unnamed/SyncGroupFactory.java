// Stand-in for media3-ui's SurfaceSyncGroup creation.
package unnamed;

import android.window.SurfaceSyncGroup;

public final class SyncGroupFactory {
    private SyncGroupFactory() {
    }

    public static SurfaceSyncGroup create() {
        return new SurfaceSyncGroup("exo-sync-b-334901521");
    }
}
