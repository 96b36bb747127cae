// Stand-in for Play services measurement's list of registered cached flags.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FlagRegistry {
    public static final List flags = Collections.synchronizedList(new ArrayList());

    private FlagRegistry() {
    }
}
