/*
 * Forwards MediaCodec frame-rendered callbacks to an OnFrameRenderedListenerV23. Both mode
 * branches behave the same. On Android R and later the renderer is called directly. On older
 * versions the presentation time goes through the renderer's Handler as a message posted ahead of
 * any others already queued.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import androidx.media3.exoplayer.mediacodec.MediaCodecAdapter;

public final class FrameRenderedListener implements MediaCodec.OnFrameRenderedListener {
    public final int mode;
    public final OnFrameRenderedListenerV23 renderer;

    public FrameRenderedListener(MediaCodecAdapter owner, OnFrameRenderedListenerV23 renderer, int mode) {
        this.mode = mode;
        this.renderer = renderer;
    }

    @Override
    public final void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        switch (this.mode) {
            case 0:
                OnFrameRenderedListenerV23 callback = this.renderer;
                Handler handler = callback.handler;
                // From API 30 the callback is handled in place instead of going through the
                // handler.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    callback.handleFrameRendered(presentationTimeUs);
                    break;
                } else {
                    // A Message carries only two int arguments, so the 64-bit time is split: arg1
                    // gets the top 32 bits and arg2 the low 32. For example, 5,000,000,000 µs
                    // gives arg1 = 1 and arg2 = 705032704.
                    long highBits = presentationTimeUs >> 32;
                    handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int) highBits, (int) presentationTimeUs));
                    break;
                }
            default:
                OnFrameRenderedListenerV23 callback2 = this.renderer;
                Handler handler2 = callback2.handler;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    callback2.handleFrameRendered(presentationTimeUs);
                    break;
                } else {
                    long highBits2 = presentationTimeUs >> 32;
                    handler2.sendMessageAtFrontOfQueue(Message.obtain(handler2, 0, (int) highBits2, (int) presentationTimeUs));
                    break;
                }
        }
    }
}
