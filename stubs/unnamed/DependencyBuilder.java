// Stand-in for Firebase components' Component.Builder: collects the interfaces a component provides.
package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Only gathers provided interfaces; unlike Component.Builder, it cannot add dependencies or build.
 */
public final class DependencyBuilder {
    public final Set interfaces = new HashSet();

    public DependencyBuilder(ComponentKey primary, ComponentKey[] additional) {
        interfaces.add(Preconditions.checkNotNull(primary, "Null interface"));
        for (ComponentKey key : additional) {
            interfaces.add(Preconditions.checkNotNull(key, "Null interface"));
        }
    }

    public DependencyBuilder(Class primary, Class[] additional) {
        interfaces.add(ComponentKey.of(Preconditions.checkNotNull(primary, "Null interface")));
        for (Class type : additional) {
            interfaces.add(ComponentKey.of(Preconditions.checkNotNull(type, "Null interface")));
        }
    }
}
