// Stand-in for appcompat's AlertDialog.Builder under its short name (y4 in the app).
package unnamed;

import android.content.Context;

public class y4 extends AlertBuilder {

    public y4(Context context) {
        super(context);
    }

    @Override
    public y4 setTitle(CharSequence title) {
        super.setTitle(title);
        return this;
    }
}
