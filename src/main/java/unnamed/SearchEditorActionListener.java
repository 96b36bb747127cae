/*
 * Handles the keyboard action of the home search field. On a search or done action it passes the
 * field's whole text to the home match list's filter, but only if that list is the screen shown,
 * and then hides the keyboard. Any other action passes through untouched.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.obrarex.footfy.MainActivity;
import com.obrarex.footfy.R;

/**
 * The keyboard's search (or done) action filters the home list by the query and hides the
 * keyboard.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final MainActivity activity;
    public final EditText editText;

    public SearchEditorActionListener(MainActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Returning false for any other action leaves the event to the field's default handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE) return false;
        // Only a MatchListFragment in the container can be filtered. On any other screen the
        // action is still consumed and the keyboard still hides.
        BaseFragment current = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (current instanceof MatchListFragment) {
            ((MatchListFragment) current).filterBySearch(editText.getText().toString());
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        return true;
    }
}
