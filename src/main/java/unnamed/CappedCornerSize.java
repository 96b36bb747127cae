/*
 * Supplies a Material corner radius that starts from a fixed value but is clamped, for each
 * shape's bounds, to between zero and half the shorter side, so the corner can never exceed a full
 * pill shape; equality and hashing go by that stored value.
 */
package unnamed;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class CappedCornerSize implements CornerSize {
    public final float size;

    public CappedCornerSize(float f) {
        this.size = f;
    }

    @Override
    public final float getCornerSize(RectF bounds) {
        float defaultRadius = Math.min(bounds.width() / 2.0f, bounds.height() / 2.0f);
        float f = this.size;

        // Example: size 40 on a 60 by 100 rectangle gives min(30, 50) = 30, so 30 is returned;
        // size -5 returns 0; size 12 returns 12.
        return f < 0.0f ? 0.0f : (f > defaultRadius) ? defaultRadius : f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CappedCornerSize)) {
            return false;
        }
        return this.size == ((CappedCornerSize) obj).size;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.size)});
    }
}
