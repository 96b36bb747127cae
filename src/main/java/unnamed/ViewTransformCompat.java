/*
 * Routes view frame-bound and layout-mode calls to an implementation chosen once in the static
 * initializer: the API 29 variant on Android 10 and later, and the base one below that.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewTransformCompat {

    /**
     * Public and non-final, so assigning it reroutes every call below.
     */
    public static ViewBoundsImpl impl;

    public static final ViewProperty TRANSLATION_ALPHA;

    public static void setFrameBounds(View view, int left, int top, int right, int bottom) {
        impl.setFrameBounds(view, left, top, right, bottom);
    }

    public static void setLayoutMode(View view, int layoutMode) {
        impl.setLayoutMode(view, layoutMode);
    }

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            impl = new ViewBoundsImplApi29();
        } else {
            impl = new ViewBoundsImpl();
        }
        // Created after impl is chosen, with the selector 6.
        TRANSLATION_ALPHA = new ViewProperty(Float.class, "translationAlpha", 6);
        new ViewProperty(Rect.class, "clipBounds", 7);
    }
}
