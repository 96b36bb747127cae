// Stand-in for androidx.browser's CustomTabsIntent: the built intent and the
// start animation options.
package unnamed;

import android.content.Intent;
import android.os.Bundle;

public final class CustomTabsIntent {
    public final Intent intent;
    public final Bundle startAnimationBundle;

    public CustomTabsIntent(Intent intent, Bundle startAnimationBundle) {
        this.intent = intent;
        this.startAnimationBundle = startAnimationBundle;
    }
}
