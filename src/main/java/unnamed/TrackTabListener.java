package unnamed;

import android.app.Dialog;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.obrarex.footfy.PlayerActivity;

/**
 * Refills the track dialog when its Video, Audio or Subtitle tab is picked: tab 0, 1 and 2 list
 * the tracks of type 2 (video), 1 (audio) and 3 (text).
 */
public final class TrackTabListener implements TabLayout.OnTabSelectedListener {
    public final PlayerActivity activity;
    public final LinearLayout container;
    public final Dialog dialog;

    public TrackTabListener(PlayerActivity activity, LinearLayout container, Dialog dialog) {
        this.activity = activity;
        this.container = container;
        this.dialog = dialog;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        int trackType = position == 1 ? 1 : position == 2 ? 3 : 2;
        activity.populateTracks(container, trackType, dialog, activity.player.getCurrentTracks());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
