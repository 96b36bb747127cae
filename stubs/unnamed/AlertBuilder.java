// Stand-in for appcompat's AlertDialog.Builder under the app's name (AlertBuilder); hands on to it.
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class AlertBuilder extends AlertDialog.Builder {
    /** The dialog's parameters; callers set them under both names (a: f, k; params: message, cancelable ...). */
    public final AlertParams a = new AlertParams();
    public final DialogParams params = a;

    public AlertBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertBuilder setTitle(CharSequence title) {
        super.setTitle(title);
        return this;
    }

    /** setPositiveButton. */
    public AlertBuilder a(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    @Override
    public AlertDialog show() {
        CharSequence message = params.message != null ? params.message : a.f;
        if (message != null) setMessage(message);
        setCancelable(params.cancelable && a.k);
        if (params.negativeButtonText != null) {
            setNegativeButton(params.negativeButtonText, params.negativeButtonListener);
        }
        return super.show();
    }

    /** show. */
    public AlertDialog b() {
        return show();
    }
}
