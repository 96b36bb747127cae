package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

/**
 * The app's small fragment manager: the fragments shown in an activity, the back stack, and the
 * actions waiting to run. Actions run later on the main looper, in the order they were enqueued,
 * like androidx's.
 */
public class FragmentManager {

    public interface OnBackStackChangedListener {
        void onBackStackChanged();
    }

    /** A transaction or a pop, run when the pending actions execute. */
    public interface Action {
        /** Returns true when it changed the back stack. */
        boolean execute(FragmentManager store);
    }

    public final AppActivity activity;
    /** Fragments in the activity, in the order they were added. */
    public final ArrayList<BaseFragment> added = new ArrayList<>();
    /** Attached fragments: those added and those a back-stack entry keeps. */
    public final ArrayList<BaseFragment> active = new ArrayList<>();
    public final ArrayList<FragmentTransaction> backStack = new ArrayList<>();
    /**
     * Told after pending actions have changed the back stack, as androidx does; a transaction that
     * is not added to the back stack tells no one. Created by the first caller that adds a
     * listener.
     */
    public ArrayList<OnBackStackChangedListener> backStackListeners;
    public final ArrayList<Action> pendingActions = new ArrayList<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean hostResumed;

    /** Back pops the back stack while it holds an entry. */
    public final OnBackPressedCallback backCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            enqueueAction(new BackStackPopAction(FragmentManager.this, -1), false);
            executePendingActions();
        }
    };

    public FragmentManager(AppActivity activity) {
        this.activity = activity;
    }

    /** The fragment shown last in the given container. */
    public BaseFragment findFragmentById(int id) {
        for (int i = added.size() - 1; i >= 0; i--) {
            BaseFragment fragment = added.get(i);
            if (fragment.containerId == id) return fragment;
        }
        return null;
    }

    public BaseFragment findFragmentByTag(String tag) {
        if (tag == null) return null;
        for (int i = added.size() - 1; i >= 0; i--) {
            BaseFragment fragment = added.get(i);
            if (tag.equals(fragment.tag)) return fragment;
        }
        return null;
    }

    public void enqueueAction(Action action, boolean allowStateLoss) {
        pendingActions.add(action);
        if (pendingActions.size() == 1) {
            handler.post(this::executePendingActions);
        }
    }

    public void executePendingActions() {
        boolean changed = false;
        while (!pendingActions.isEmpty()) {
            changed |= pendingActions.remove(0).execute(this);
        }
        if (changed) {
            backCallback.setEnabled(!backStack.isEmpty());
            if (backStackListeners != null) {
                for (OnBackStackChangedListener listener : new ArrayList<>(backStackListeners)) {
                    listener.onBackStackChanged();
                }
            }
        }
    }

    /** Takes the top entry off the back stack and undoes it. */
    public boolean popBackStackState() {
        if (backStack.isEmpty()) return false;
        backStack.remove(backStack.size() - 1).undo(this);
        return true;
    }

    public void addFragment(BaseFragment fragment, int containerId, String tag) {
        fragment.tag = tag;
        fragment.containerId = containerId;
        fragment.fragmentManager = this;
        fragment.removed = false;
        added.add(fragment);
        if (!active.contains(fragment)) {
            active.add(fragment);
            fragment.host = activity;
            fragment.onAttach(activity);
        }
        if (containerId != 0) {
            ViewGroup container = activity.findViewById(containerId);
            View view = fragment.onCreateView(activity.getLayoutInflater(), container);
            if (view != null) {
                fragment.view = view;
                fragment.viewLifecycleOwner = new LifecycleHost();
                fragment.viewLifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
                container.addView(view);
                fragment.onViewCreated(view);
            }
        }
        if (hostResumed) resume(fragment);
    }

    /**
     * Takes the fragment out of the activity. A fragment that a back-stack entry keeps only loses
     * its view; any other is destroyed and detached.
     */
    public void removeFragment(BaseFragment fragment, boolean keep) {
        if (!added.remove(fragment)) return;
        pause(fragment);
        if (fragment.view != null) {
            fragment.viewLifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            fragment.onDestroyView();
            ViewGroup parent = (ViewGroup) fragment.view.getParent();
            if (parent != null) parent.removeView(fragment.view);
            fragment.view = null;
            fragment.viewLifecycleOwner = null;
        }
        fragment.removed = true;
        if (!keep) destroy(fragment);
    }

    public void resume(BaseFragment fragment) {
        if (fragment.isResumed) return;
        fragment.isResumed = true;
        if (fragment.viewLifecycleOwner != null) {
            fragment.viewLifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_START);
            fragment.viewLifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }
        fragment.onResume();
    }

    public void pause(BaseFragment fragment) {
        if (!fragment.isResumed) return;
        fragment.isResumed = false;
        fragment.onPause();
        if (fragment.viewLifecycleOwner != null) {
            fragment.viewLifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            fragment.viewLifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }

    public void destroy(BaseFragment fragment) {
        if (!active.remove(fragment)) return;
        fragment.onDestroy();
        fragment.onDetach();
        fragment.host = null;
    }

    public void dispatchResume() {
        hostResumed = true;
        for (BaseFragment fragment : new ArrayList<>(added)) resume(fragment);
    }

    public void dispatchPause() {
        hostResumed = false;
        for (BaseFragment fragment : new ArrayList<>(added)) pause(fragment);
    }

    public void dispatchDestroy() {
        pendingActions.clear();
        for (int i = added.size() - 1; i >= 0; i--) removeFragment(added.get(i), false);
        for (BaseFragment fragment : new ArrayList<>(active)) destroy(fragment);
        backStack.clear();
    }
}
