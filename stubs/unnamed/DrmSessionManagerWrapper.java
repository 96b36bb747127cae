// Stand-in for media3's DefaultDrmSessionManager: hands every call on to the served manager it wraps.
package unnamed;

import android.os.Looper;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.drm.DrmSessionManager;

public final class DrmSessionManagerWrapper implements DrmSessionManagerType {
    public final DrmSessionManager manager;

    public DrmSessionManagerWrapper(DrmSessionManager manager) {
        this.manager = manager;
    }

    @Override
    public void prepare() {
        manager.prepare();
    }

    @Override
    public void release() {
        manager.release();
    }

    @Override
    public void setPlayer(Looper looper, PlayerId playerId) {
        manager.setPlayer(looper, playerId);
    }

    @Override
    public DrmSessionReference preacquireSession(DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
        return manager.preacquireSession(eventDispatcher, format);
    }

    @Override
    public DrmSession acquireSession(DrmSessionEventListener.EventDispatcher eventDispatcher, Format format) {
        return manager.acquireSession(eventDispatcher, format);
    }

    @Override
    public int getCryptoType(Format format) {
        return manager.getCryptoType(format);
    }
}
