// Stand-in for androidx's AdapterListUpdateCallback under the app's merged name (ActionListener, kind 3); hands on to it.
package unnamed;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

public final class ActionListener implements ListUpdateCallback {
    private final ListUpdateCallback callback;

    /** Kind 3 is the only one the app makes: list updates go to the adapter's notifyItem... methods. */
    public ActionListener(int kind, RecyclerView.Adapter<?> adapter) {
        this.callback = new AdapterListUpdateCallback(adapter);
    }

    @Override
    public void onInserted(int position, int count) {
        callback.onInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        callback.onRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        callback.onMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        callback.onChanged(position, count, payload);
    }
}
