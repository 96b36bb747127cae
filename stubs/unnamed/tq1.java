// Stand-in for androidx DiffUtil's diagonal comparator (tq1.a in the app): orders diagonals by old position.
package unnamed;

import java.util.Comparator;

public final class tq1 {
    public static final Comparator<v90> a = (first, second) -> Integer.compare(first.a, second.a);

    private tq1() {
    }
}
