// Stand-in for Crashlytics' CrashlyticsNativeComponentDeferredProxy (renamed uz in the app).
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class uz {
    public final AtomicReference<uz> b = new AtomicReference<>();
}
