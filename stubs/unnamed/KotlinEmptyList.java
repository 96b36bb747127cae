// Stand-in for kotlin's EmptyList.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class KotlinEmptyList {
    public static final List s = Collections.emptyList();

    private KotlinEmptyList() {
    }
}
