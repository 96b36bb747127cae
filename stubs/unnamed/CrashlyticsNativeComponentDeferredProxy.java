// Stand-in for Crashlytics' CrashlyticsNativeComponentDeferredProxy.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CrashlyticsNativeComponentDeferredProxy {
    public final AtomicReference<CrashlyticsNativeComponentDeferredProxy> b = new AtomicReference<>();
}
