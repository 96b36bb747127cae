// Stand-in for androidx.browser's CustomTabsIntent.Builder: builds the VIEW intent
// with the Custom Tabs extras; the browser that receives it is the host's.
package unnamed;

import android.content.Intent;
import android.os.Bundle;

public final class CustomTabsIntentBuilder {
    public final Intent intent = new Intent(Intent.ACTION_VIEW);
    /** Extras of the default colour scheme (toolbar colour). */
    public Bundle colorSchemeBundle;
    /** 0 default, 1 on, 2 off. */
    public int shareState;

    public CustomTabsIntent build() {
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            // A session extra, even a null one, is what marks the intent as a Custom Tab for the browser.
            Bundle session = new Bundle();
            session.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(session);
        }
        if (colorSchemeBundle != null) intent.putExtras(colorSchemeBundle);
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", shareState);
        return new CustomTabsIntent(intent, null);
    }
}
