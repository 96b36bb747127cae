// Stand-in for Firebase Remote Config's RolloutsStateSubscriptionsHandler.
package unnamed;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public final class RolloutsStateSubscriptionsHandler {
    public final Set<Object> w = new HashSet<>();
    public ConfigCacheClient t;
    public Executor v;
}
