package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.obrarex.footfy.MainActivity;

/**
 * The search icon (kind 0) opens the search bar with the keyboard, or closes it when it is open;
 * the bar's back arrow (kinds 1 and 2) closes it: the query is cleared, which resets the home
 * list's filter, and the keyboard hides.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final View searchBar;
    public final EditText editText;
    public final int kind;

    public SearchClickListener(MainActivity activity, View searchBar, EditText editText) {
        this(activity, editText, searchBar, 0);
    }

    public SearchClickListener(MainActivity activity, EditText editText, View searchBar, int kind) {
        this.activity = activity;
        this.editText = editText;
        this.searchBar = searchBar;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (kind == 0 && searchBar.getVisibility() != View.VISIBLE) {
            searchBar.setVisibility(View.VISIBLE);
            if (editText != null) {
                editText.requestFocus();
                if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
            return;
        }
        searchBar.setVisibility(View.GONE);
        if (editText != null) {
            editText.setText("");
            if (imm != null) imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
