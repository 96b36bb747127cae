/*
 * On every text change it passes the whole current text to the home match list's filter, when that
 * list is the fragment shown. Only onTextChanged acts; the before and after callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.obrarex.footfy.MainActivity;
import com.obrarex.footfy.R;

/**
 * Filters the home list as the search query changes.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final MainActivity activity;
    public final int kind;

    public SearchTextWatcher(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The fragment is looked up on each change, so a screen swapped between keystrokes is
        // picked up.
        BaseFragment current = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (current instanceof MatchListFragment) {
            ((MatchListFragment) current).filterBySearch(s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
