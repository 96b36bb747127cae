// Stand-in for Guava's ImmutableList.Builder as media3 uses it.
package unnamed;

import java.util.ArrayList;

public final class ListBuilder {
    public final ArrayList<Object> items = new ArrayList<>();

    public ArrayImmutableSeq build() {
        return new ArrayImmutableSeq(items.toArray());
    }
}
