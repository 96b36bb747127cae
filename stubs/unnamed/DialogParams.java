// Stand-in for appcompat's AlertController.AlertParams (the fields the app sets by name).
package unnamed;

import android.content.DialogInterface;

public class DialogParams {
    public CharSequence message;
    public boolean cancelable = true;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
}
