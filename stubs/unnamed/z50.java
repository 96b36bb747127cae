// Stand-in for androidx DiffUtil's DiffResult (renamed z50 in the app). The app runs DiffUtil's search and dispatch inline, so
// this class marks every row in the status arrays it is handed (which the app then reads) and adds the edge diagonals to its list.
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class z50 {
    /** Row status flags, with the row's position in the other list stored from bit 4 up. */
    static final int NOT_CHANGED = 1;
    static final int CHANGED = 2;
    static final int SHIFT = 4;

    /** Old and new list sizes. */
    public final int s;
    public final int t;
    /** New-list statuses. */
    public final int[] v;

    public z50(DiffSequence sequence, List<v90> diagonals, int[] oldStatuses, int[] newStatuses) {
        this.s = sequence.getOldListSize();
        this.t = sequence.getNewListSize();
        this.v = newStatuses;
        Arrays.fill(oldStatuses, 0);
        Arrays.fill(newStatuses, 0);
        // Empty diagonals at both ends, so that rows before the first and after the last run are dispatched too.
        v90 first = diagonals.isEmpty() ? null : diagonals.get(0);
        if (first == null || first.a != 0 || first.b != 0) {
            diagonals.add(0, new v90(0, 0, 0));
        }
        diagonals.add(new v90(s, t, 0));
        // Rows on a diagonal are kept; they are marked changed when their contents differ. Rows off every diagonal stay 0:
        // removed (old list) or inserted (new list).
        for (v90 diagonal : diagonals) {
            for (int i = 0; i < diagonal.c; i++) {
                int oldPosition = diagonal.a + i;
                int newPosition = diagonal.b + i;
                int flag = sequence.areContentsTheSame(oldPosition, newPosition) ? NOT_CHANGED : CHANGED;
                oldStatuses[oldPosition] = (newPosition << SHIFT) | flag;
                newStatuses[newPosition] = (oldPosition << SHIFT) | flag;
            }
        }
    }

    /**
     * Takes the postponed move of the given row and side out of the queue and returns it (null when there is none); the
     * moves queued after it shift by one place, as the row they wait for is now placed.
     */
    public static w90 b(Collection<w90> postponed, int position, boolean removal) {
        w90 found = null;
        Iterator<w90> iterator = postponed.iterator();
        while (iterator.hasNext()) {
            w90 update = iterator.next();
            if (found != null) {
                update.b += removal ? -1 : 1;
            } else if (update.a == position && update.c == removal) {
                found = update;
                iterator.remove();
            }
        }
        return found;
    }
}
