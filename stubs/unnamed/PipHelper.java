// Stand-in for R8's API-26 outlines of the picture-in-picture calls (renamed PipHelper in the app).
package unnamed;

import android.app.Activity;
import android.app.PictureInPictureParams;

public final class PipHelper {
    private PipHelper() {
    }

    /** R8's class-verification marker for the API-26 outline; there is nothing to check. */
    public static void ensureSupported() {
    }

    public static PictureInPictureParams.Builder newBuilder() {
        return new PictureInPictureParams.Builder();
    }

    public static void enterPip(Activity activity, PictureInPictureParams params) {
        activity.enterPictureInPictureMode(params);
    }
}
