/*
 * Focus listener for a category chip. On gaining focus it scales the view up by 5% over 150 ms,
 * sets the selected background and fades in the optional label. On losing focus it scales the view
 * back and sets the background from the view's selected state, and it hides the label only when
 * the view is not selected.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.obrarex.footfy.R;

public final class CategoryFocusListener implements View.OnFocusChangeListener {
    public final TextView categoryLabel;

    public CategoryFocusListener(TextView textView) {
        this.categoryLabel = textView;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        TextView textView = this.categoryLabel;
        if (z) {
            view.animate().scaleX(1.05f).scaleY(1.05f).setDuration(150L).start();
            view.setBackgroundResource(R.drawable.bg_category_selected);
            if (textView != null) {
                // Alpha is reset to 0 before the label is shown, so the fade always starts from
                // invisible even if the label was left opaque.
                textView.setAlpha(0.0f);
                textView.setVisibility(View.VISIBLE);
                textView.animate().alpha(1.0f).setDuration(150L).start();
                return;
            }
            return;
        }
        view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150L).start();
        boolean selected = view.isSelected();
        view.setBackgroundResource(selected ? R.drawable.bg_category_selected : R.drawable.bg_category_unselected);
        if (textView == null || selected) {
            return;
        }
        textView.setVisibility(View.GONE);
    }
}
