/*
 * Shows a timed ad page before opening the player for a match stream. launchAd packs the match
 * extras into an Intent. onCreate either goes straight to the player on a TV, or starts a
 * countdown and opens the ad URL in a Custom Tab. Each later resume or back press checks
 * countdownFinished: while it is false the ad reopens with a toast of the seconds left, and once
 * it is true openPlayer forwards the extras to PlayerActivity and finishes. isCooldownOver
 * separately checks how long ago an ad was fully viewed.
 */
package com.obrarex.footfy;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.obrarex.footfy.others.MyApp;

import java.util.ArrayList;

import unnamed.ActionClickListener;
import unnamed.AdTimer;
import unnamed.CustomTabsIntentBuilder;
import unnamed.CustomTabsIntent;
import unnamed.AppActivity;

public class AdActivity extends AppActivity {

    /**
     * Static gate read by isCooldownOver: while it is false, every cooldown check passes
     * regardless of stored times.
     */
    public static boolean adsEnabled;
    public Button skipButton;
    public ProgressBar progressBar;
    public TextView countdownText;
    /**
     * Read by onResume and onBackPressed to choose between reopening the ad and opening the
     * player; it starts false, so the ad comes first.
     */
    public boolean countdownFinished = false;
    public CountDownTimer countDownTimer;
    /**
     * Milliseconds left on the countdown, starting at showTimeMillis; it is rounded up to whole
     * seconds for the wait toasts.
     */
    public long remainingMillis;
    /**
     * Full ad length in milliseconds, used for the timer duration and as the progress bar's
     * maximum and starting value.
     */
    public long showTimeMillis;
    public boolean skipFirstResume = true; // Skip onResume after immediate browser launch
    /**
     * Set once by openPlayer so later resume or back events can't start PlayerActivity a second
     * time.
     */
    public boolean playerLaunched = false;

    /**
     * Returns true when more than the configured cooldown has passed since the stored full-view
     * time, which defaults to 0, so with no record the check passes. Example: a cooldown of 60
     * gives 60000 ms; a view at time T passes at T+60001 but not at T+60000, because the
     * comparison is strict.
     */
    public static boolean isCooldownOver(Context context) {
        if (!adsEnabled) return true;

        SharedPreferences adPrefs = context.getSharedPreferences("AdControlPrefs", Context.MODE_PRIVATE);
        long lastFullViewTime = adPrefs.getLong("last_ad_full_view_time", 0);

        // Default cooldown is 60 seconds
        int cooldownSeconds = MyApp.getPrefs(context).getInt("ads_cooldown_seconds", 60);
        long cooldownMillis = cooldownSeconds * 1000L;

        long currentTime = System.currentTimeMillis();
        return (currentTime - lastFullViewTime) > cooldownMillis;
    }

    /**
     * The keys written here must match those read back by openAdInBrowser (ad_url) and openPlayer
     * (the rest). FLAG_ACTIVITY_NEW_TASK lets the call come from a Context that is not an
     * Activity.
     */
    public static void launchAd(Context context, String adUrl, String matchTitle, String matchTitle2, String streamLink, ArrayList<String> allLinks, ArrayList<String> allNames, String category) {
        Intent intent = new Intent(context, AdActivity.class);
        intent.putExtra("ad_url", adUrl);
        intent.putExtra("match_title", matchTitle);
        intent.putExtra("match_title2", matchTitle2);
        intent.putExtra("stream_link", streamLink);
        intent.putStringArrayListExtra("all_links", allLinks);
        intent.putStringArrayListExtra("all_names", allNames);
        intent.putExtra("EXTRA_CATEGORY", category);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // BLOCK ADS ON TV
        UiModeManager uiModeManager = (UiModeManager) getSystemService(UI_MODE_SERVICE);
        // On a TV the player opens at once and onCreate returns before any layout, timer or ad is
        // set up, so countDownTimer stays null there.
        if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            // Direct launch player without showing ad
            openPlayer();
            return;
        }

        // Init preferences and timer variables
        SharedPreferences prefs = getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        // Ad length comes from AppPrefs and is 5 seconds by default; 5 becomes 5000 ms.
        int secs = prefs.getInt("ads_show_time_seconds", 5);
        showTimeMillis = secs * 1000L;
        remainingMillis = showTimeMillis;

        setContentView(R.layout.activity_ad);

        countdownText = findViewById(R.id.tv_countdown);
        progressBar = findViewById(R.id.progress_ad);
        skipButton = findViewById(R.id.btn_skip);

        // The bar starts full at the ad length, e.g. max and progress both 5000.
        progressBar.setMax((int) showTimeMillis);
        progressBar.setProgress((int) showTimeMillis);

        // Disable skip button
        skipButton.setEnabled(false);
        skipButton.setAlpha(0.4f);

        // Skip button click handler
        skipButton.setOnClickListener(new ActionClickListener(0, this));

        // Start the ad countdown
        countDownTimer = new AdTimer(this, showTimeMillis).start();

        // Open the ad in a Custom Tab right away
        openAdInBrowser();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // BLOCK ADS ON TV
        UiModeManager uiModeManager = (UiModeManager) getSystemService(UI_MODE_SERVICE);
        if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            return;
        }

        // The first onResume follows onCreate directly, while the ad tab is just being opened;
        // acting on it would reopen the ad or toast at once. Only that one resume is skipped.
        if (skipFirstResume) {
            skipFirstResume = false;
            return; // skip the first resume right after onCreate
        }

        if (countdownFinished) {
            // Timer already done — now open player
            openPlayer();
        } else {
            // Timer still running: reopen the ad and show the remaining time
            openAdInBrowser();

            // Rounds up so any leftover fraction counts as a full second: 2300 ms shows as 3s, and
            // 0 ms as 0s.
            int secsRemaining = (int) Math.ceil(remainingMillis / 1000.0);
            Toast.makeText(AdActivity.this, "⏳ Please wait " + secsRemaining + "s to continue watching", Toast.LENGTH_SHORT).show();
        }
    }

    public final void openAdInBrowser() {
        String adUrl = getIntent().getStringExtra("ad_url");
        // With no ad URL nothing opens, and the activity stays on its countdown screen.
        if (adUrl == null || adUrl.isEmpty()) return;

        try {
            // OR-ing in 0xff000000 forces an opaque alpha byte, e.g. 0x12345678 becomes
            // 0xff345678.
            int colorPurple = getColor(R.color.purple_main) | 0xff000000;

            CustomTabsIntentBuilder builder = new CustomTabsIntentBuilder();
            Intent builderIntent = builder.intent;
            Bundle colorBundle = new Bundle();
            // These keys are Custom Tabs protocol extras: toolbar color, title shown (1), and no
            // share menu item.
            colorBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", colorPurple);
            builder.colorSchemeBundle = colorBundle;
            builderIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
            builder.shareState = 2;
            builderIntent.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", false);
            CustomTabsIntent customTabs = builder.build();

            // tabIntent and customTabs.intent are the same object, so the fallback below clears
            // the package on the intent that was just tried.
            Intent tabIntent = customTabs.intent;
            // Pins the intent to one browser package; if that start throws, the inner catch
            // retries with no package so any handler for the URL can open it.
            tabIntent.setPackage("com.android.chrome");

            try {
                tabIntent.setData(Uri.parse(adUrl));
                startActivity(tabIntent, customTabs.startAnimationBundle);
            } catch (Exception fallbackEx) {
                // Fall back to any browser when Chrome can't be used
                customTabs.intent.setPackage(null);
                Uri adUri = Uri.parse(adUrl);
                Intent fallbackIntent = customTabs.intent;
                fallbackIntent.setData(adUri);
                startActivity(fallbackIntent, customTabs.startAnimationBundle);
            }
        } catch (Exception e) {
            // Any failure, including one in the fallback start, is only logged, and the countdown
            // keeps running.
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back can't leave before the countdown ends: it toasts the rounded-up wait and reopens
        // the ad instead.
        if (!countdownFinished) {
            int secsRemaining = (int) Math.ceil(remainingMillis / 1000.0);
            Toast.makeText(this, "⏳ Please wait " + secsRemaining + "s to continue watching", Toast.LENGTH_SHORT).show();
            openAdInBrowser();
        } else {
            super.onBackPressed();
            // openPlayer's guard makes this a no-op if the player was already started.
            openPlayer();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stop the countdown
        if (countDownTimer != null) {
            // Stops the timer's callbacks once the activity is destroyed; the null check covers
            // the TV path, where no timer is made.
            countDownTimer.cancel();
        }
    }

    /**
     * Launches PlayerActivity.
     * The 'playerLaunched' guard ensures it runs only once.
     */
    public final void openPlayer() {

        if (playerLaunched) return;
        playerLaunched = true;

        // Renames the lowercase extras from launchAd to the uppercase keys PlayerActivity gets;
        // any extra absent from the launching Intent is forwarded as null.
        Intent intent = new Intent(AdActivity.this, PlayerActivity.class);
        intent.putExtra("CURRENT_CATEGORY", getIntent().getStringExtra("EXTRA_CATEGORY"));
        intent.putExtra("MATCH_TITLE", getIntent().getStringExtra("match_title"));
        intent.putExtra("MATCH_TITLE2", getIntent().getStringExtra("match_title2"));
        intent.putExtra("STREAM_LINK", getIntent().getStringExtra("stream_link"));
        intent.putStringArrayListExtra("ALL_LINKS", getIntent().getStringArrayListExtra("all_links"));
        intent.putStringArrayListExtra("ALL_NAMES", getIntent().getStringArrayListExtra("all_names"));
        intent.putExtra("START_IN_PIP", false);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Finishing removes the ad screen so it isn't left behind the player.
        finish();
    }
}
