// Stand-in for the ConditionVariable that media3's AudioManagerCompat opens once the AudioManager is fetched.
package unnamed;

import android.os.ConditionVariable;

public final class AudioSetup extends ConditionVariable {
    public void configure() {
        open();
    }
}
