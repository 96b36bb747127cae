// Stand-in for kotlin's EmptyList (renamed if0).
package unnamed;

import java.util.Collections;
import java.util.List;

public final class if0 {
    public static final List s = Collections.emptyList();

    private if0() {
    }
}
