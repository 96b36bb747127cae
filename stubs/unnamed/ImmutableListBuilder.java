// Stand-in for Guava's ImmutableList.Builder.
package unnamed;

import java.util.ArrayList;

public final class ImmutableListBuilder {
    private final ArrayList<Object> items = new ArrayList<>();

    /**
     * Takes null; Guava's add rejects it.
     */
    public ImmutableListBuilder a(Object item) {
        items.add(item);
        return this;
    }

    public ArrayImmutableSeq g() {
        return new ArrayImmutableSeq(items.toArray());
    }
}
