// Stand-in for media3's MediaCodecVideoRenderer.OnFrameRenderedListenerV23.
package unnamed;

import android.os.Handler;

public abstract class OnFrameRenderedListenerV23 {
    public Handler handler;

    public abstract void handleFrameRendered(long presentationTimeUs);
}
