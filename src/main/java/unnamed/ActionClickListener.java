package unnamed;

import android.view.View;

import com.obrarex.footfy.AdActivity;

/**
 * Click listener of the ad screen. Kind 0 (btn_skip, enabled once the countdown ends) starts the
 * player.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final AdActivity activity;

    public ActionClickListener(int kind, AdActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                activity.openPlayer();
                break;
        }
    }
}
