/*
 * Backs three RecyclerViews of tiles, picking the data list, row layout and click handling from a
 * mode fixed by whichever constructor was used. Server playlist and user playlist tiles share one
 * layout with a name and logo. Category chips use their own layout and report a selection through
 * ChannelsCallbacks. The owning fragment is kept to read the selected category and for the click
 * handlers it passes on.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obrarex.footfy.R;

import java.util.ArrayList;

/**
 * The tiles of the playlist screens: the server playlists of the Categories screen, that screen's
 * category chips, or (no-argument form) the user's playlists of PlaylistFragment.
 */
public class PlaylistTileAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    /**
     * Fixed per instance by the constructor used; onCreateViewHolder, onBindViewHolder and
     * getItemCount all branch on it.
     */
    public static final int MODE_SERVER_PLAYLISTS = 0;
    public static final int MODE_CATEGORIES = 1;
    public static final int MODE_USER_PLAYLISTS = 2;

    public final int mode;
    public Context context;
    /** The user's playlists (Channel items). */
    public ArrayList playlists;
    /** ChannelsFragment in the first two modes, PlaylistFragment in the third. */
    public BaseFragment fragment;
    /** PlaylistEntry items, or category names. */
    public ArrayList items;
    public ChannelsCallbacks callback;

    /**
     * In this mode nothing is set here, so playlists stays null and the list shows no tiles until
     * the owner assigns it.
     */
    public PlaylistTileAdapter() {
        this.mode = MODE_USER_PLAYLISTS;
    }

    /**
     * onBindViewHolder casts each element to PlaylistEntry, so the list passed here must hold
     * those.
     */
    public PlaylistTileAdapter(Context context, ArrayList channels, ChannelsFragment fragment) {
        this.mode = MODE_SERVER_PLAYLISTS;
        this.context = context;
        this.items = channels;
        this.fragment = fragment;
    }

    /**
     * Elements are cast to String in bind, and callback receives the tapped chip's index.
     */
    public PlaylistTileAdapter(ChannelsFragment fragment, ArrayList categories, ChannelsCallbacks callback) {
        this.mode = MODE_CATEGORIES;
        this.fragment = fragment;
        this.items = categories;
        this.callback = callback;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Chip holders get no titleView or logoImage lookups, which is why the chip branch of
        // onBindViewHolder works from itemView alone.
        if (mode == MODE_CATEGORIES) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_chip, parent, false));
        }
        return createTile(parent);
    }

    /** A channel or playlist tile (item_channel): its name and logo. */
    public static ItemViewHolder createTile(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        holder.titleView = view.findViewById(R.id.tv_channel_name);
        holder.logoImage = view.findViewById(R.id.iv_channel_logo);
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        View itemView = holder.itemView;
        switch (mode) {
            case MODE_SERVER_PLAYLISTS:
                PlaylistEntry entry = (PlaylistEntry) items.get(position);
                holder.titleView.setText(entry.name);
                // A server playlist's logo URL is taken from its description field.
                loadLogo(holder.logoImage, entry.description);
                itemView.setOnClickListener(new SwitchClickListener(this, 0, entry));
                break;
            case MODE_CATEGORIES:
                // Exactly one chip is highlighted: the one whose position equals the fragment's
                // selectedCategory.
                CategoryAdapter.bindChip(itemView, (String) items.get(position), position == ((ChannelsFragment) fragment).selectedCategory);
                itemView.setOnClickListener(v -> {
                    // The index is read at click time, and -1 (no longer bound) drops the tap.
                    int index = holder.getBindingAdapterPosition();
                    if (index != -1) callback.onCategorySelected(index);
                });
                break;
            default:
                Channel playlist = (Channel) playlists.get(position);
                holder.titleView.setText(playlist.name);
                // User playlists have no image, so the logo is cleared; a recycled tile would
                // otherwise keep a previous logo.
                holder.logoImage.setImageDrawable(null);
                itemView.setOnClickListener(new SwitchClickListener(this, 5, playlist));
                itemView.setOnLongClickListener(new LongClickHandler(this, playlist, 0));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // User mode counts playlists and the other modes count items; a null list gives zero
        // tiles.
        ArrayList list = mode == MODE_USER_PLAYLISTS ? playlists : items;
        return list == null ? 0 : list.size();
    }

    /** Without a URL the tile keeps only its plain background. */
    public static void loadLogo(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            // Clearing the image matters for recycled tiles, which would otherwise show the
            // previous row's logo. A null or empty URL both take this branch.
            imageView.setImageDrawable(null);
        } else {
            Glide.with(imageView.getContext()).load(url).into(imageView);
        }
    }
}
