// Stand-in for media3's audio/video renderer EventDispatcher: its handler and the player state it reports to.
package unnamed;

import android.os.Handler;

public final class HandlerHolder {
    public PlayerState playerState;
    public Handler handler;
}
