// Stand-in for media3-ui's API 33 AttachedSurfaceControl helper.
package unnamed;

import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;

public final class SurfaceControlApi {
    private SurfaceControlApi() {
    }

    public static boolean applyTransactionOnDraw(AttachedSurfaceControl control, SurfaceControl.Transaction transaction) {
        return control.applyTransactionOnDraw(transaction);
    }
}
