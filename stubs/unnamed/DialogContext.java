// Stand-in for the framework's ContextThemeWrapper under the app's name (DialogContext).
package unnamed;

import android.content.Context;
import android.view.ContextThemeWrapper;

public class DialogContext extends ContextThemeWrapper {
    public DialogContext(Context base, int themeResId) {
        super(base, themeResId);
    }
}
