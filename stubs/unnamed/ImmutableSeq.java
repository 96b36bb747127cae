// Stand-in for Guava's ImmutableList as media3 uses it.
package unnamed;

import java.util.AbstractList;
import java.util.Collection;

public abstract class ImmutableSeq extends AbstractList<Object> {
    public static ImmutableSeq copyOf(Collection<?> items) {
        return new ArrayImmutableSeq(items.toArray());
    }
}
