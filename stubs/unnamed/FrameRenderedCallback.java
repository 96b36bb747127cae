// Stand-in for media3's MediaCodecVideoRenderer.OnFrameRenderedListenerV23 (renamed FrameRenderedCallback in the app).
package unnamed;

import android.os.Handler;

public abstract class FrameRenderedCallback {
    public Handler handler;

    public abstract void handleFrameRendered(long presentationTimeUs);
}
