// Stand-in for media3's Util (renamed AppUtil in the app): hands runOnHandler on to Util.postOrRun.
package unnamed;

import android.os.Handler;

import androidx.media3.common.util.Util;

public final class AppUtil {
    private AppUtil() {
    }

    public static boolean runOnHandler(Handler handler, Runnable runnable) {
        return Util.postOrRun(handler, runnable);
    }
}
