// Stand-in for media3's AudioManagerCompat (renamed cc in the app).
package unnamed;

import android.media.AudioManager;

public final class cc {
    public static AudioManager audioManager;

    private cc() {
    }
}
