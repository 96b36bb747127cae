package unnamed;

import android.app.Dialog;
import android.view.View;

/** Closes the dialog it was built with; kind 1, the close button of the track dialog, is the only kind. */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogDismissListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
