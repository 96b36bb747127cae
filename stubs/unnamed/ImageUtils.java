// Stand-in for Glide's Util (renamed ImageUtils in the app); hands on to it.
package unnamed;

import com.bumptech.glide.util.Util;

public final class ImageUtils {
    private ImageUtils() {
    }

    /** Both sides > 0 or Target.SIZE_ORIGINAL. */
    public static boolean isValidDimensions(int width, int height) {
        return Util.isValidDimensions(width, height);
    }
}
