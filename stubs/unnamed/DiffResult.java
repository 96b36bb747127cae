// Stand-in for androidx DiffUtil's DiffResult. The app runs DiffUtil's search and dispatch inline, so
// this class marks every row in the status arrays it is handed (which the app then reads) and adds the edge diagonals to its list.
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class DiffResult {
    /** Row status flags, with the row's position in the other list stored from bit 4 up. */
    static final int NOT_CHANGED = 1;
    static final int CHANGED = 2;
    static final int SHIFT = 4;

    /** Old and new list sizes. */
    public final int s;
    public final int t;
    /** New-list statuses. */
    public final int[] v;

    public DiffResult(DiffSequence sequence, List<Diagonal> diagonals, int[] oldStatuses, int[] newStatuses) {
        this.s = sequence.getOldListSize();
        this.t = sequence.getNewListSize();
        this.v = newStatuses;
        Arrays.fill(oldStatuses, 0);
        Arrays.fill(newStatuses, 0);
        // Empty diagonals at both ends, so that rows before the first and after the last run are dispatched too.
        Diagonal first = diagonals.isEmpty() ? null : diagonals.get(0);
        if (first == null || first.a != 0 || first.b != 0) {
            diagonals.add(0, new Diagonal(0, 0, 0));
        }
        diagonals.add(new Diagonal(s, t, 0));
        // Rows on a diagonal are kept; they are marked changed when their contents differ. Rows off every diagonal stay 0:
        // removed (old list) or inserted (new list).
        for (Diagonal diagonal : diagonals) {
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
    public static PostponedUpdate b(Collection<PostponedUpdate> postponed, int position, boolean removal) {
        PostponedUpdate found = null;
        Iterator<PostponedUpdate> iterator = postponed.iterator();
        while (iterator.hasNext()) {
            PostponedUpdate update = iterator.next();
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
