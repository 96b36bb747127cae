// Stand-in for androidx.core's ViewCompat.
package unnamed;

import android.view.View;

public final class ViewCompatReceive {
    private ViewCompatReceive() {
    }

    /** ViewCompat.performReceiveContent: receiving listeners are not part of this stand-in. */
    public static Object i(View view, Object payload) {
        throw new UnsupportedOperationException("content receivers are not part of this stand-in");
    }
}
