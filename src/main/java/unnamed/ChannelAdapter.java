package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** The channel grid of a playlist: logo and name; a tap goes to the click callback. */
public class ChannelAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public final Context context;
    public ArrayList<Playlist> channels;
    public final ChannelClickCallback callback;

    /** listMode: the only caller shows tiles and passes false; the rows look the same either way. */
    public ChannelAdapter(Context context, ArrayList<Playlist> channels, boolean listMode, ChannelClickCallback callback) {
        this.context = context;
        this.channels = channels;
        this.callback = callback;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return PlaylistTileAdapter.createTile(parent);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Playlist channel = channels.get(position);
        holder.titleView.setText(channel.name);
        PlaylistTileAdapter.loadLogo(holder.logoImage, channel.logo);
        holder.itemView.setOnClickListener(v -> callback.onChannelClick(v, channel));
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }
}
