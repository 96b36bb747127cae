package unnamed;

import android.view.View;

/**
 * TV focus effect: the view grows while it has focus and returns to its size when it loses it.
 * Kind 3 is MainActivity's refresh button, kind 5 a match card.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;

    public FocusChangeListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        float scale = hasFocus ? (kind == 3 ? 1.2f : 1.05f) : 1.0f;
        view.animate().scaleX(scale).scaleY(scale).setDuration(150L).start();
    }
}
