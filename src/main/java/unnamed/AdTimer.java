/*
 * Runs one of two countdowns, chosen by the constructor: mode 0 ticks every 100 ms on an ad
 * screen, and mode 1 ticks every second on a list row's match label. CountDownTimer calls onTick
 * and onFinish, which switch on mode and cast target to the matching type, so mode and target are
 * always set together. In mode 0 each tick keeps the activity's remaining time, digits and
 * progress bar in step. The finish records when a full ad view ended in shared preferences,
 * unlocks the skip button and opens the player once.
 */
package unnamed;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.obrarex.footfy.AdActivity;

public final class AdTimer extends CountDownTimer {
    /**
     * 0 means target is an AdActivity and any other value means a ProgressViewHolder; only the
     * constructors set it.
     */
    public final int mode;

    public final Object target;
    /**
     * Runs when the ad countdown reaches zero: it zeroes the state, stores the current wall-clock
     * millis as last_ad_full_view_time, and turns the skip button into a play button.
     */
    private void onAdFinish() {AdActivity activity = (AdActivity) this.target;

        activity.remainingMillis = 0;
        activity.countdownFinished = true;
        AdActivity.adsEnabled = true;
        activity.getSharedPreferences("AdControlPrefs", Context.MODE_PRIVATE)
                .edit()
                .putLong("last_ad_full_view_time", System.currentTimeMillis())
                .apply();
        activity.countdownText.setText("0");
        activity.progressBar.setProgress(0);

        activity.skipButton.setEnabled(true);
        activity.skipButton.setAlpha(1f);
        activity.skipButton.setText("▶  Watch Now");

        // Both checks stop the player from opening on a closing activity or a second time.
        if (!activity.isFinishing() && !activity.playerLaunched) {
            activity.openPlayer();
        }
        
    }

    private void onAdTick(long millisUntilFinished) {
        AdActivity activity = (AdActivity) this.target;
        activity.remainingMillis = millisUntilFinished;

        // Rounds up so the label does not show 0 before finish: 1500 ms gives ceil(1.5) = 2, and 1
        // ms still gives 1.
        int sec = (int) Math.ceil(millisUntilFinished / 1000.0);
        activity.countdownText.setText(String.valueOf(sec));
        // Progress is set in raw milliseconds, so the bar only tracks correctly if its max is the
        // same total in milliseconds.
        activity.progressBar.setProgress((int) millisUntilFinished);

    }
    public AdTimer(AdActivity activity, long totalMillis) {
        super(totalMillis, 100L);
        this.mode = 0;
        this.target = activity;
    }
    @Override

    public final void onFinish() {
        switch (this.mode) {
            case 0:
                onAdFinish();
                break;
            default:
                // ProgressViewHolder logic, not AdActivity
                ((ProgressViewHolder) this.target).matchInfo.setText("Starting Soon");
                break;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (this.mode) {
            case 0:
                onAdTick(millisUntilFinished);
                break;
            default:
                // ProgressViewHolder logic, not AdActivity
                TextView tv = ((ProgressViewHolder) this.target).matchInfo;
                // Truncates to whole seconds: 125900 ms gives 125 s, shown as "Starts in 02:05
                // min".
                long totalSeconds = millisUntilFinished / 1000;
                long minutes = totalSeconds / 60;
                long seconds = totalSeconds % 60;
                tv.setText(String.format("Starts in %02d:%02d min", minutes, seconds));
                break;
        }
    }

    public AdTimer(MatchListAdapter adapter, long millis, ProgressViewHolder holder) {
        super(millis, 1000);
        this.mode = 1;
        this.target = holder;
    }
}
