package unnamed;

import android.content.DialogInterface;

/**
 * "Exit" of the home screen's Security Alert (kind 0 from the screen's setup, kind 1 from a load): the app closes, every
 * activity of the task finishing.
 */
public final class SecurityExitListener implements DialogInterface.OnClickListener {
    public final MatchListFragment fragment;
    public final int kind;

    public SecurityExitListener(MatchListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.requireActivity().finishAffinity();
    }
}
