// Stand-in for R8's API-31 outline of a PictureInPictureParams.Builder call (renamed PipParamsHelper in the app).
package unnamed;

import android.app.PictureInPictureParams;

public final class PipParamsHelper {
    private PipParamsHelper() {
    }

    public static PictureInPictureParams.Builder wrap(PictureInPictureParams.Builder builder) {
        return builder;
    }

    /** Video changes size smoothly on its own, so the window is not cross-faded on resize. */
    public static void configureForApi31(PictureInPictureParams.Builder builder) {
        builder.setSeamlessResizeEnabled(false);
    }
}
