// Stand-in for Firebase's AnalyticsConnector implementation.
package unnamed;

import android.os.Bundle;

public interface AnalyticsClientImpl extends AnalyticsClient {
    void logEvent(String origin, String name, Bundle params);
}
