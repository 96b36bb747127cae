// Stand-in for media3's AudioManagerCompat.
package unnamed;

import android.media.AudioManager;

public final class AudioManagerCompat {
    public static AudioManager audioManager;

    private AudioManagerCompat() {
    }
}
