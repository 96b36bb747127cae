// Stand-in for androidx's BatchingListUpdateCallback: merges neighbouring events of one kind before
// handing them to the wrapped callback. The app merges removals and insertions itself through the fields.
package unnamed;

import androidx.recyclerview.widget.ListUpdateCallback;

public final class BatchingListUpdateCallback {
    static final int NONE = 0;
    static final int ADD = 1;
    static final int REMOVE = 2;
    static final int CHANGE = 3;

    public final ListUpdateCallback a;
    /** Kind, position and count of the event not yet handed on. */
    public int b = NONE;
    public int c = -1;
    public int d = -1;

    public BatchingListUpdateCallback(ListUpdateCallback callback) {
        this.a = callback;
    }

    /** Hands on the event held back, if any. */
    public void a() {
        switch (b) {
            case ADD:
                a.onInserted(c, d);
                break;
            case REMOVE:
                a.onRemoved(c, d);
                break;
            case CHANGE:
                a.onChanged(c, d, null);
                break;
            default:
                break;
        }
        b = NONE;
    }

    /** A change of count rows from position; joins a change event that it touches or overlaps. */
    public void b(int position, int count) {
        if (b == CHANGE && position <= c + d && position + count >= c) {
            int end = Math.max(c + d, position + count);
            c = Math.min(c, position);
            d = end - c;
            return;
        }
        a();
        b = CHANGE;
        c = position;
        d = count;
    }

    /** A move; never merged. */
    public void c(int from, int to) {
        a();
        a.onMoved(from, to);
    }
}
