/*
 * Builds the PlayerActivity launch intent in one static helper and starts it; openPlayer uses it
 * with the held context, and ChannelClickCallback calls the helper directly so it can add portal
 * extras before starting.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.obrarex.footfy.PlayerActivity;

import java.util.ArrayList;

/** Opens the player for a channel group: its links are the player's server list. */
public class ChannelManager {
    public final Context context;

    public ChannelManager(Context context) {
        this.context = context;
    }

    public void openPlayer(ChannelGroup group, String streamLink, ArrayList<String> allLinks, ArrayList<String> allNames) {
        // A group has no separate category, so its name fills both MATCH_TITLE and
        // CURRENT_CATEGORY.
        context.startActivity(playerIntent(context, group.name, group.name, streamLink, allLinks, allNames));
    }

    /** The extras every launcher of PlayerActivity puts. */
    public static Intent playerIntent(Context context, String title, String category, String streamLink,
                                      ArrayList<String> allLinks, ArrayList<String> allNames) {
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra("MATCH_TITLE", title);
        intent.putExtra("CURRENT_CATEGORY", category);
        intent.putExtra("STREAM_LINK", streamLink);
        intent.putStringArrayListExtra("ALL_LINKS", allLinks);
        intent.putStringArrayListExtra("ALL_NAMES", allNames);
        // Launches built here never start in picture-in-picture.
        intent.putExtra("START_IN_PIP", false);
        return intent;
    }
}
