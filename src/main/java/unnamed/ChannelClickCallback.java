package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import java.util.ArrayList;

/**
 * A tap on a playlist's channel (kind 11): plays its link. A portal channel's link is a portal
 * command, so the player also gets the portal, MAC and token StalkerLoadTask saved.
 */
public final class ChannelClickCallback {
    public final int kind;

    public ChannelClickCallback(int kind) {
        this.kind = kind;
    }

    public void onChannelClick(View view, Playlist channel) {
        Context context = view.getContext();
        ArrayList<String> links = new ArrayList<>();
        links.add(channel.url);
        ArrayList<String> names = new ArrayList<>();
        names.add(channel.name);
        Intent intent = ChannelManager.playerIntent(context, channel.name, channel.category, channel.url, links, names);
        if (!channel.url.startsWith("http://") && !channel.url.startsWith("https://")) {
            SharedPreferences prefs = context.getSharedPreferences("IPTV_FINAL_PREFS", Context.MODE_PRIVATE);
            intent.putExtra("PORTAL_URL", prefs.getString(StalkerLoadTask.KEY_PORTAL_URL, null));
            intent.putExtra("MAC_ADDRESS", prefs.getString(StalkerLoadTask.KEY_MAC, null));
            intent.putExtra("TOKEN", prefs.getString(StalkerLoadTask.KEY_TOKEN, null));
        }
        context.startActivity(intent);
    }
}
