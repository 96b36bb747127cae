// Stand-in for Guava's ImmutableList.Builder (renamed nz0 in the app).
package unnamed;

import java.util.ArrayList;

public final class nz0 {
    private final ArrayList<Object> items = new ArrayList<>();

    public nz0 a(Object item) {
        items.add(item);
        return this;
    }

    public z12 g() {
        return new z12(items.toArray());
    }
}
