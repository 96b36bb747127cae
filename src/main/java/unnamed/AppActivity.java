package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.activity.ComponentActivity;

/**
 * The app's activity base. It hosts the app's own
 * small fragment system: one FragmentManager per activity, whose back stack Back pops first.
 */
public class AppActivity extends ComponentActivity {

    public final FragmentManager fragments = new FragmentManager(this);
    /** Fragments that started an activity for a result, by request code. */
    public final SparseArray<BaseFragment> resultFragments = new SparseArray<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first, so callbacks that fragments add later are asked before it.
        getOnBackPressedDispatcher().addCallback(fragments.backCallback);
    }

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    public BackDispatcher getBackDispatcher() {
        return new BackDispatcher(getOnBackPressedDispatcher());
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        fragments.dispatchResume();
    }

    @Override
    protected void onPause() {
        fragments.dispatchPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        fragments.dispatchDestroy();
        super.onDestroy();
    }

    public void startActivityFromFragment(BaseFragment fragment, Intent intent, int requestCode) {
        resultFragments.put(requestCode, fragment);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        BaseFragment fragment = resultFragments.get(requestCode);
        if (fragment != null) {
            resultFragments.remove(requestCode);
            fragment.onActivityResult(requestCode, resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
