/*
 * Hands AudioManager focus changes to the wrapped listener on the given handler's looper. Each
 * change is wrapped in a FocusEvent, which runs at once when already on that thread and is posted
 * otherwise.
 */
package unnamed;

import android.media.AudioManager;
import android.os.Handler;

import androidx.media3.common.util.Util;

public final class AudioFocusDispatcher implements AudioManager.OnAudioFocusChangeListener {
    public final AudioManager.OnAudioFocusChangeListener listener;
    public final Handler handler;

    public AudioFocusDispatcher(AudioManager.OnAudioFocusChangeListener listener, Handler handler) {
        this.listener = listener;
        this.handler = new Handler(handler.getLooper(), null);
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        Util.postOrRun(handler, new FocusEvent(focusChange, 0, this));
    }
}
