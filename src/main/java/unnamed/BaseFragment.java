package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The app's own small fragment. The screens override its lifecycle methods; FragmentManager drives
 * the steps.
 */
public class BaseFragment {

    /** The tag it was added under. */
    public String tag;
    /** Id of the container view that holds its view; 0 for a fragment without a view. */
    public int containerId;
    public AppActivity host;
    public FragmentManager fragmentManager;
    public Bundle arguments;
    public View view;
    /** Lifecycle of the current view: created with the view, destroyed with it. */
    public LifecycleHost viewLifecycleOwner;
    /** True once a transaction or a pop has taken it out of the activity. */
    public boolean removed;
    public boolean isResumed;

    public void onAttach(Context context) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void onViewCreated(View view) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public boolean isAdded() {
        return host != null && !removed;
    }

    public AppActivity getActivity() {
        return host;
    }

    public AppActivity requireActivity() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    public Context getContext() {
        return host;
    }

    public Context requireContext() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return host;
    }

    public View getView() {
        return view;
    }

    public Resources getResources() {
        return requireContext().getResources();
    }

    public FragmentManager getParentFragmentManager() {
        if (fragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return fragmentManager;
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        requireActivity().startActivityFromFragment(this, intent, requestCode);
    }
}
