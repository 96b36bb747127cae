// Stand-in for androidx DiffUtil's diagonal comparator (DiagonalComparator.a in the app): orders diagonals by old position.
package unnamed;

import java.util.Comparator;

public final class DiagonalComparator {
    public static final Comparator<Diagonal> a = (first, second) -> Integer.compare(first.a, second.a);

    private DiagonalComparator() {
    }
}
