/*
 * Describes one registered component: the keys it can be looked up by, the dependencies it needs,
 * what it publishes, two int settings and the factory that produces it. The three sets are stored
 * as read-only views, and create() assembles a component around an already-built instance with no
 * dependencies or published entries.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Component {
    public final int type;
    public final int instantiation;
    public final Set dependencies;
    public final Set interfaces;
    public final ComponentFactory factory;
    public final Set publishes;
    public final String name;

    public Component(
            String name,
            Set interfaces,
            Set dependencies,
            int instantiation,
            int type,
            ComponentFactory factory,
            Set publishes) {
        this.name = name;
        // unmodifiableSet wraps rather than copies, so the view follows any later change a caller
        // makes to the set it passed in; create() avoids sharing by passing fresh HashSet copies.
        this.interfaces = Collections.unmodifiableSet(interfaces);
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.publishes = Collections.unmodifiableSet(publishes);
    }

    public static DependencyBuilder requiredType(ComponentKey dependency) {
        return new DependencyBuilder(dependency, new ComponentKey[0]);
    }

    public static DependencyBuilder requiredClass(Class dependency) {
        return new DependencyBuilder(dependency, new Class[0]);
    }

    public static Component create(Object instance, Class primaryInterface, Class... additionalInterfaces) {
        HashSet hashSet = new HashSet();
        HashSet hashSet2 = new HashSet();
        HashSet hashSet3 = new HashSet();
        hashSet.add(ComponentKey.of(primaryInterface));
        for (Class cls : additionalInterfaces) {
            Preconditions.checkNotNull(cls, "Null interface");
            hashSet.add(ComponentKey.of(cls));
        }
        ComponentFactoryAdapter componentFactoryAdapter = new ComponentFactoryAdapter(1, instance);
        // The result has a null name, instantiation 0, type 0, and empty dependency and publish
        // sets.
        return new Component(null, new HashSet(hashSet), new HashSet(hashSet2), 0, 0, componentFactoryAdapter, hashSet3);
    }

    @Override
    public final String toString() {
        return "Component<"
                + Arrays.toString(this.interfaces.toArray())
                + ">{"
                + this.instantiation
                + ", type="
                + this.type
                + ", deps="
                + Arrays.toString(this.dependencies.toArray())
                + "}";
    }
}
