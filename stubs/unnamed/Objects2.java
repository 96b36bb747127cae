// Stand-in for kotlin's Intrinsics.areEqual as NavigationEventHistory names it.
package unnamed;

import java.util.Objects;

public final class Objects2 {
    private Objects2() {
    }

    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
