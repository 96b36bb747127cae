package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Posted once the channels screen is laid out (kind 0): D-pad focus starts on the first chip, else the first channel. */
public final class ViewReadyTask implements Runnable {
    public final PlaylistChannelsFragment host;
    public final int kind;

    public ViewReadyTask(PlaylistChannelsFragment host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void run() {
        RecyclerView list = host.categoriesView.getChildCount() > 0 ? host.categoriesView : host.channelsView;
        if (list.getChildCount() > 0) list.getChildAt(0).requestFocus();
    }
}
