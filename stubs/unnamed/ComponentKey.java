// Stand-in for Firebase components' Qualified: a type with an optional qualifier annotation.
package unnamed;

import java.util.Objects;

public final class ComponentKey {
    private @interface Unqualified {
    }

    public final Class qualifier;
    public final Class type;

    public ComponentKey(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    public static ComponentKey of(Class type) {
        return new ComponentKey(Unqualified.class, type);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ComponentKey && ((ComponentKey) other).qualifier == qualifier
                && ((ComponentKey) other).type == type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(qualifier, type);
    }

    @Override
    public String toString() {
        return qualifier == Unqualified.class ? type.getName() : "@" + qualifier.getName() + " " + type.getName();
    }
}
