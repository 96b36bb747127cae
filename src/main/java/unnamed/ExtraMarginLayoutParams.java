/*
 * Android margin layout params extended with gravity and anchorId fields. Each constructor
 * forwards to the matching MarginLayoutParams constructor.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtraMarginLayoutParams extends ViewGroup.MarginLayoutParams {
    public int gravity;
    public int anchorId;

    public ExtraMarginLayoutParams(int width, int height) {
        super(width, height);
    }

    public ExtraMarginLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        this.gravity = 0;
    }

    public ExtraMarginLayoutParams(ExtraMarginLayoutParams extraMarginLayoutParams) {
        super(extraMarginLayoutParams);
        this.gravity = 0;
        // Only this copy constructor carries gravity over; anchorId stays at zero.
        this.gravity = extraMarginLayoutParams.gravity;
    }

    public ExtraMarginLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
