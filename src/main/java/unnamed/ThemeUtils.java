/*
 * Static helpers that read colors and color state lists from a Context's theme and log when a view
 * is not under an AppCompat theme. getDisabledColor builds on the two lookups. It prefers the
 * disabled-state color of a stateful ColorStateList. Otherwise it fades the plain theme color by
 * the theme's disabledAlpha. Both lookups write the requested attribute into one static
 * single-slot array before each obtainStyledAttributes call.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.graphics.ColorUtils;

public abstract class ThemeUtils {

    /**
     * Per-thread TypedValue reused within this class; do not share it.
     */
    public static final ThreadLocal<TypedValue> TYPED_VALUE_CACHE;

    /**
     * Common state set for when a view is {@code disabled}.
     */
    public static final int[] DISABLED_STATE_SET;

    /**
     * Common state set for when a view is {@code focused}.
     */
    public static final int[] FOCUSED_STATE_SET;
    public static final int[] PRESSED_STATE_SET;

    /**
     * Common state set for when a view is {@code checked}.
     */
    public static final int[] CHECKED_STATE_SET;
    public static final int[] EMPTY_STATE_SET;
    /**
     * Element 0 is overwritten with the requested attribute by getThemeColor and
     * getThemeColorStateList before every lookup.
     */
    public static final int[] TEMP_ATTR_ARRAY;

    public static void checkAppCompatTheme(View view, Context context) {
        TypedArray array = context.obtainStyledAttributes(ThemeAttrs.APP_COMPAT_THEME);
        try {
            boolean missingTheme;
            // A missing value at index 117 only logs an error; nothing is thrown.
            if (!array.hasValue(117)) {
                missingTheme = true;
            } else {
                missingTheme = false;
            }
            if (missingTheme) {
                StringBuilder message = new StringBuilder();
                message.append("View ")
                        .append(String.valueOf(view.getClass()))
                        .append(" is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
                Log.e("ThemeUtils", message.toString());
            }
        } finally {
            // Recycling in finally releases the TypedArray even if building or logging the message
            // throws.
            array.recycle();
        }
    }

    /**
     * Returns the disabled color for the given theme color attribute.
     */
    public static int getDisabledColor(Context context, int attr) {
        ColorStateList list = getThemeColorStateList(context, attr);
        int color;
        // A null or non-stateful list falls through to the alpha computation below.
        if (list != null && list.isStateful()) {
            color = list.getColorForState(DISABLED_STATE_SET, list.getDefaultColor());
        } else {
            ThreadLocal<TypedValue> cache = TYPED_VALUE_CACHE;
            TypedValue value = cache.get();
            // The per-thread TypedValue is created lazily on first use and reused afterwards.
            if (value == null) {
                value = new TypedValue();
                cache.set(value);
            }

            context.getTheme().resolveAttribute(android.R.attr.disabledAlpha, value, true);
            float disabledAlpha = value.getFloat();
            int themeColor = getThemeColor(context, attr);
            int alpha = Color.alpha(themeColor);
            // Example: disabledAlpha 0.5 on a fully opaque color gives round(127.5) = 128, so the
            // result is the theme color with alpha 128.
            color = Math.round(disabledAlpha * (float) alpha);
            color = ColorUtils.setAlphaComponent(themeColor, color);
        }

        return color;
    }

    public static int getThemeColor(Context context, int attr) {
        int[] attrs = TEMP_ATTR_ARRAY;
        attrs[0] = attr;
        TypedArray array = context.obtainStyledAttributes(null, attrs);

        try {
            // An attribute with no color yields 0.
            return array.getColor(0, 0);
        } finally {
            array.recycle();
        }
    }

    public static ColorStateList getThemeColorStateList(Context context, int attr) {
        int[] attrs = TEMP_ATTR_ARRAY;
        attrs[0] = attr;
        TypedArray array = context.obtainStyledAttributes(null, attrs);

        try {
            if (array.hasValue(0)) {
                int resourceId = array.getResourceId(0, 0);
                if (resourceId != 0) {
                    // A nonzero resource id is resolved through AppCompatResources first, and a
                    // null result falls back to the TypedArray.
                    ColorStateList list = AppCompatResources.getColorStateList(context, resourceId);
                    if (list != null) {
                        return list;
                    }
                }
            }

            // Returns null when the attribute is undefined in the theme.
            return array.getColorStateList(0);
        } finally {
            array.recycle();
        }
    }

    static {
        TYPED_VALUE_CACHE = new ThreadLocal<>();
        // A negative attribute in a state set matches views where that state is absent, here not
        // enabled.
        DISABLED_STATE_SET = new int[]{-android.R.attr.state_enabled};
        FOCUSED_STATE_SET = new int[]{android.R.attr.state_focused};
        PRESSED_STATE_SET = new int[]{android.R.attr.state_pressed};
        CHECKED_STATE_SET = new int[]{android.R.attr.state_checked};
        EMPTY_STATE_SET = new int[0];
        TEMP_ATTR_ARRAY = new int[1];
    }

}
