package unnamed;

import android.app.Dialog;

import java.util.ArrayList;

/**
 * A row of the link chooser (dialog_channel_list): closes the dialog and plays that link, with
 * the whole list as the player's server list.
 */
public final class ChannelDialogCallback {
    public final Object owner;
    public final ArrayList<String> urls;
    public final Object item;
    public final ArrayList<String> names;
    public final Dialog dialog;

    public ChannelDialogCallback(Object owner, ArrayList urls, Object item, ArrayList names, Dialog dialog) {
        this.owner = owner;
        this.urls = urls;
        this.item = item;
        this.names = names;
        this.dialog = dialog;
    }

    public void onItemClick(int position) {
        dialog.dismiss();
        if (owner instanceof ChannelManager) {
            ((ChannelManager) owner).openPlayer((ChannelGroup) item, urls.get(position), urls, names);
        } else {
            ((MatchListAdapter) owner).openPlayer((FavoriteMatch) item, urls.get(position), urls, names);
        }
    }
}
