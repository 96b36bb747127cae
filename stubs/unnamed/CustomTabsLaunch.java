// Stand-in for androidx.browser's CustomTabsIntent (renamed CustomTabsLaunch in the app): the built intent and the
// start animation options.
package unnamed;

import android.content.Intent;
import android.os.Bundle;

public final class CustomTabsLaunch {
    public final Intent intent;
    public final Bundle startAnimationBundle;

    public CustomTabsLaunch(Intent intent, Bundle startAnimationBundle) {
        this.intent = intent;
        this.startAnimationBundle = startAnimationBundle;
    }
}
