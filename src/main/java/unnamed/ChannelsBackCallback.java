package unnamed;

import androidx.activity.OnBackPressedCallback;

/**
 * Back on the Categories screen first goes back to "All"; with "All" shown it lets Back through.
 * ChannelsFragment.setChannels enables it.
 */
public final class ChannelsBackCallback extends OnBackPressedCallback {
    public final ChannelsFragment fragment;

    public ChannelsBackCallback(ChannelsFragment fragment) {
        super(false);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        if (fragment.selectedCategory != 0 && !fragment.categories.isEmpty()) {
            ChannelsCallbacks.showCategory(fragment, 0);
            return;
        }
        setEnabled(false);
        fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
    }
}
