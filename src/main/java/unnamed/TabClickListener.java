package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.obrarex.footfy.MainActivity;

/**
 * A bottom (phone) or side (TV) tab: shows the tab's screen and highlights the tab. Phone kinds
 * 7, 8, 9, 0, 1 and TV kinds 4, 2, 3, 5, 6 are Live, Channel, Categories, Highlight, Setting.
 */
public final class TabClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final LinearLayout tab;
    public final int kind;

    public TabClickListener(MainActivity activity, LinearLayout tab, int kind) {
        this.activity = activity;
        this.tab = tab;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 7:
            case 4:
                activity.showFragment(new MatchListFragment(), "HomeFragment");
                break;
            case 8:
            case 2:
                // Channel: the channel grid, the screen Categories also shows.
            case 9:
            case 3:
                activity.showFragment(new ChannelsFragment(), "ChannelsFragment");
                break;
            case 1:
            case 6:
                activity.showFragment(new SettingsFragment(), "SettingsFragment");
                break;
            default:
                // Highlight: the app holds no highlights screen, so the tab opens none.
                return;
        }
        activity.highlightTab(tab);
    }
}
