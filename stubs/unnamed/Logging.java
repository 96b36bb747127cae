// Stand-in for Crashlytics' AnalyticsEventLogger (one of the library interfaces R8 merged into CrashlyticsCore).
package unnamed;

import android.os.Bundle;

public interface Logging {
    void logAnalyticsEvent(Bundle bundle);
}
