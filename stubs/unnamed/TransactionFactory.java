// Stand-in for media3-ui's SurfaceControl.Transaction creation.
package unnamed;

import android.view.SurfaceControl;

public final class TransactionFactory {
    private TransactionFactory() {
    }

    public static SurfaceControl.Transaction newTransaction() {
        return new SurfaceControl.Transaction();
    }
}
