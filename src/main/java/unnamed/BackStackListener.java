package unnamed;

import com.obrarex.footfy.MainActivity;

/**
 * Keeps MainActivity's search and refresh controls in step with the fragment shown, each time a
 * back-stack entry is added or popped.
 */
public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final MainActivity activity;

    public BackStackListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackStackChanged() {
        activity.updateSearchVisibility();
    }
}
