// Stand-in for appcompat's AlertDialog.Builder under the name DialogClickListener uses.
package unnamed;

import android.content.Context;

public class DialogBuilder extends AlertBuilder {

    public DialogBuilder(Context context) {
        super(context);
    }

    @Override
    public DialogBuilder setTitle(CharSequence title) {
        super.setTitle(title);
        return this;
    }
}
