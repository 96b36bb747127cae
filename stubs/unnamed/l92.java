// Stand-in for Firebase Remote Config's RolloutsStateSubscriptionsHandler (renamed l92 in the app).
package unnamed;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

public final class l92 {
    public final Set<Object> w = new HashSet<>();
    public ov t;
    public Executor v;
}
