// Stand-in for androidx.core's ColorUtils (renamed et); hands on to the served class.
package unnamed;

import androidx.core.graphics.ColorUtils;

public final class et {
    private et() {
    }

    public static int h(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
