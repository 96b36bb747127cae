// Stand-in for Firebase components' LazySet.
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class CollectionHolder {
    public Set<Object> values;
    public final Set<Provider> pending = new HashSet<>();
}
