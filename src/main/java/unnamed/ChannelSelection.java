package unnamed;

import com.obrarex.footfy.PlayerActivity;

/**
 * The owner of one of the player's server lists: kind 4 is the secondary list, any other kind the
 * primary one (SwitchClickListener case 4 mirrors a pick into that list).
 */
public final class ChannelSelection {
    public final int kind;
    public final PlayerActivity activity;

    public ChannelSelection(int kind, PlayerActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }
}
