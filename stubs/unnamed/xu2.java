// Stand-in for androidx.core's ViewCompat (renamed xu2 in the app).
package unnamed;

import android.view.View;

public final class xu2 {
    private xu2() {
    }

    /** ViewCompat.performReceiveContent: receiving listeners are not part of this stand-in. */
    public static Object i(View view, Object payload) {
        throw new UnsupportedOperationException("content receivers are not part of this stand-in");
    }
}
