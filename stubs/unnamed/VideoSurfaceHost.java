// Stand-in for media3's SphericalGLSurfaceView: its surface, surface texture and listeners.
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VideoSurfaceHost {
    public Surface surface;
    public SurfaceTexture surfaceTexture;
    public final CopyOnWriteArrayList<PlayerState> listeners = new CopyOnWriteArrayList<>();
}
