package unnamed;

import android.content.DialogInterface;

import com.obrarex.footfy.SplashActivity;

/**
 * Button listener of the splash screen's dialogs. Kind 0 (the Security Alert's Exit) closes the
 * app: every activity of the task finishes.
 */
public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;
    public final int kind;

    public ExitDialogListener(SplashActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                dialog.dismiss();
                activity.finishAffinity();
                break;
        }
    }
}
