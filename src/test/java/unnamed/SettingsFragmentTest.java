package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.obrarex.footfy.AppTestSupport;
import com.obrarex.footfy.MainActivity;
import com.obrarex.footfy.PlayerActivity;
import com.obrarex.footfy.R;
import com.obrarex.footfy.others.MyApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import standin.StandInServer;

/** The Settings tab of MainActivity: each row tapped as the program shows it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    private StandInServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private SettingsFragment fragment;
    /**
     * App-wide preferences from MyApp, where the links fetched at start and latest_version are
     * read; a separate store from the UserSettings file that userSetting reads.
     */
    private SharedPreferences appPrefs;

    @Before
    public void setUp() throws Exception {
        // Started before the activity is built, since MainActivity fetches appconfig.json from it
        // at start.
        server = AppTestSupport.startServer();
        appPrefs = MyApp.getPrefs(AppTestSupport.app());
        // Kept so tests can call recreate() and then read the new activity from it.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        openSettings();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void openSettings() throws InterruptedException {
        // Read from the controller each time because recreate() replaces the activity.
        activity = controller.get();
        activity.findViewById(R.id.btnTvSetting).performClick();
        AppTestSupport.idleUntil(() -> activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container) instanceof SettingsFragment, 2000);
        // The idleUntil result above is not asserted; if Settings never appears, this lookup gives
        // null or throws on the cast.
        fragment = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        shadowOf(activity).clearNextStartedActivities(); // MainActivity's notification permission request
    }

    private void tap(int id) throws InterruptedException {
        fragment.view.findViewById(id).performClick();
        // A condition that is already true with a 0 ms limit, so nothing is waited on beyond
        // whatever idling idleUntil does before it checks.
        AppTestSupport.idleUntil(() -> true, 0);
    }

    private String userSetting(String key) {
        // Returns null when the key was never written, which keeps "not stored" apart from a
        // stored empty string.
        return activity.getSharedPreferences("UserSettings", Context.MODE_PRIVATE).getString(key, null);
    }

    private boolean selected(int id) {
        // A row counts as selected only when its text colour is exactly white; any other colour
        // counts as not selected.
        return ((TextView) fragment.view.findViewById(id)).getCurrentTextColor() == Color.WHITE;
    }

    private String text(int id) {
        return ((TextView) fragment.view.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsTabShowsVersionAndTitle() {
        // Fresh install: AUTO and DEFAULT are shown although nothing has been stored yet.
        assertEquals("Version 1.0", text(R.id.tv_app_version));
        assertEquals("Settings", activity.titleText.getText().toString());
        assertEquals("AUTO", text(R.id.tv_quality_selected));
        assertEquals("DEFAULT", text(R.id.tv_renderer_selected));
    }

    @Test
    public void qualityRowsSaveAndShowTheChoice() throws Exception {
        tap(R.id.btn_quality_medium);
        assertEquals("medium", userSetting("video_quality"));
        assertEquals("MEDIUM", text(R.id.tv_quality_selected));
        assertTrue(selected(R.id.btn_quality_medium));
        assertFalse(selected(R.id.btn_quality_auto));
        // The toast repeats the choice in upper case.
        assertEquals("Quality: MEDIUM", ShadowToast.getTextOfLatestToast());

        tap(R.id.btn_quality_auto);
        assertEquals("auto", userSetting("video_quality"));
        assertTrue(selected(R.id.btn_quality_auto));
        assertFalse(selected(R.id.btn_quality_medium));

        // The low row's literal is emptied: it stores "" and shows as AUTO.
        tap(R.id.btn_quality_low);
        assertEquals("", userSetting("video_quality"));
        assertEquals("AUTO", text(R.id.tv_quality_selected));
        assertFalse(selected(R.id.btn_quality_low));

        tap(R.id.btn_quality_high);
        assertEquals("high", userSetting("video_quality"));
        assertEquals("HIGH", text(R.id.tv_quality_selected));

        // The new activity and fragment must show the choice from stored preferences, so HIGH
        // outlives the recreate.
        controller.recreate();
        openSettings();
        assertEquals("HIGH", text(R.id.tv_quality_selected));
        assertTrue(selected(R.id.btn_quality_high));
        assertFalse(selected(R.id.btn_quality_auto));
    }

    @Test
    public void rendererRowsSaveTheChoice() throws Exception {
        // The hw and sw rows' literals are emptied: they store "" and show as DEFAULT.
        tap(R.id.btn_renderer_hw);
        assertEquals("", userSetting("player_renderer"));
        assertEquals("DEFAULT", text(R.id.tv_renderer_selected));
        tap(R.id.btn_renderer_sw);
        assertEquals("", userSetting("player_renderer"));
        // With "" stored, the default row is the one highlighted.
        assertTrue(selected(R.id.btn_renderer_default));

        tap(R.id.btn_renderer_default);
        assertEquals("default", userSetting("player_renderer"));
        assertEquals("Renderer: DEFAULT", ShadowToast.getTextOfLatestToast());
        controller.recreate();
        openSettings();
        // After the recreate the default row is still the highlighted one.
        assertTrue(selected(R.id.btn_renderer_default));
        assertFalse(selected(R.id.btn_renderer_hw));
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void linkRowsOpenStoredLinksThroughChooser() throws Exception {
        // appconfig.json, fetched by MainActivity at start, stores the links.
        assertTrue(AppTestSupport.idleUntil(() -> appPrefs.contains("telegram_link"), 5000));
        ComponentName browser = new ComponentName("org.browser", "org.browser.Main");
        // Registers an activity that handles VIEW for https, so the links resolve and the app
        // wraps them in a chooser.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, filter);
        // Without a stored value this row falls back to the link built into the app, the third
        // expected value below.
        appPrefs.edit().remove("whatsapp_link").commit();

        int[] rows = {R.id.btn_telegram, R.id.btn_facebook, R.id.btn_whatsapp, R.id.website};
        // Paired with rows by index.
        String[] links = {"https://t.example/channel", "https://facebook.example/page", "https://wa.me/your_number",
                "https://site.example/"};
        for (int i = 0; i < rows.length; i++) {
            tap(rows[i]);
            Intent chooser = nextStarted();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The chooser carries the actual VIEW intent in EXTRA_INTENT.
            Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(Uri.parse(links[i]), view.getData());
        }

        // No app opens the link: the plain view intent is started.
        shadowOf(activity.getPackageManager()).removeActivity(browser);
        // With no handler left, the app starts the plain VIEW intent instead of a chooser.
        tap(R.id.btn_telegram);
        Intent plain = nextStarted();
        assertEquals(Intent.ACTION_VIEW, plain.getAction());
        assertEquals(Uri.parse("https://t.example/channel"), plain.getData());
    }

    @Test
    public void donateAndCopyrightDialogs() throws Exception {
        tap(R.id.btn_donet);
        Dialog donate = ShadowDialog.getLatestDialog();
        assertTrue(donate.isShowing());
        ((TextView) donate.findViewById(R.id.tvBinanceId)).setText("BIN-42");
        ((TextView) donate.findViewById(R.id.tvUsdtAddress)).setText("TUSDT42");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        donate.findViewById(R.id.btnCopyBinance).performClick();
        assertEquals("BIN-42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        donate.findViewById(R.id.btnCopyUsdt).performClick();
        assertEquals("TUSDT42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Each copy replaces the primary clip; both copies show this same toast.
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
        donate.findViewById(R.id.btnClose).performClick();
        assertFalse(donate.isShowing());

        tap(R.id.copyright);
        Dialog copyright = ShadowDialog.getLatestDialog();
        assertTrue(copyright != donate && copyright.isShowing());
        // performClick returns true only if the close button has a click listener.
        assertTrue(copyright.findViewById(R.id.btnCloseCopyright).performClick());
        assertFalse(copyright.isShowing());
    }

    @Test
    public void exitAsksBeforeClosingTheApp() throws Exception {
        tap(R.id.exit);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to exit?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button closes the dialog without finishing the activity.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppTestSupport.idleUntil(() -> true, 0);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        tap(R.id.exit);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.idleUntil(() -> true, 0);
        // The positive button finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void directStreamStartsPlayerWithTypedValues() throws Exception {
        tap(R.id.nav_direct_stream);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Submitting with an empty URL: a toast, the dialog stays open and no activity starts.
        dialog.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please enter a stream URL", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(nextStarted());

        String url = server.baseUrl() + "hls/live.m3u8";
        int[] fields = {R.id.etUrl, R.id.etReferer, R.id.etOrigin, R.id.etUserAgent, R.id.etKidKey};
        // The URL is typed with spaces around it; the player receives it trimmed, while the other
        // fields are passed as typed.
        String[] typed = {" " + url + " ", "https://ref.example/", "https://origin.example", "TestAgent/1", "0a0b:0c0d"};
        for (int i = 0; i < fields.length; i++) ((EditText) dialog.findViewById(fields[i])).setText(typed[i]);
        dialog.findViewById(R.id.btnSubmit).performClick();
        assertFalse(dialog.isShowing());
        Intent player = nextStarted();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(url, player.getStringExtra("STREAM_LINK"));
        assertEquals("https://ref.example/", player.getStringExtra("REFERER"));
        assertEquals("https://origin.example", player.getStringExtra("ORIGIN"));
        assertEquals("TestAgent/1", player.getStringExtra("USER_AGENT"));
        assertEquals("0a0b:0c0d", player.getStringExtra("DRM_KEY"));
        // The typed URL is also the first entry of ALL_LINKS.
        assertEquals(url, player.getStringArrayListExtra("ALL_LINKS").get(0));
    }

    @Test
    public void shareSendsACopyOfTheApkThroughTheFileProvider() throws Exception {
        // Robolectric installs no APK file; point the package at one, as a real install has.
        File apk = AppTestSupport.dataFile(server, "footfy_update.apk");
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.sourceDir = apk.getPath();
        // The app copies the APK at sourceDir to FOOTFY.apk in the cache folder and shares it
        // through the app's content provider.
        tap(R.id.share);
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/vnd.android.package-archive", send.getType());
        // The read grant lets the receiving app open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.obrarex.footfy.provider/cache/FOOTFY.apk", uri.toString());
        File copy = new File(activity.getCacheDir(), "FOOTFY.apk");
        // ISO-8859-1 maps each byte to one char, so equal strings mean byte-identical files.
        assertEquals(new String(Files.readAllBytes(apk.toPath()), "ISO-8859-1"),
                new String(Files.readAllBytes(copy.toPath()), "ISO-8859-1"));

        // No APK file to read: a toast, nothing shared.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.sourceDir = new File(apk.getParent(), "missing.apk").getPath();
        tap(R.id.share);
        assertEquals("Failed to get APK", ShadowToast.getTextOfLatestToast());
        // A failed copy starts no chooser at all.
        assertNull(nextStarted());
    }

    @Test
    public void checkUpdateAndPlaylistsRows() throws Exception {
        tap(R.id.card_check_update);
        // With no newer latest_version stored, the check ends at once with this toast.
        assertEquals("App is up to date", ShadowToast.getTextOfLatestToast());

        // A newer version: the update dialog belongs to SplashActivity, so Settings shows only the first toast.
        appPrefs.edit().putString("latest_version", "2.0").commit();
        // Clears earlier toasts so the count below covers this tap only.
        ShadowToast.reset();
        tap(R.id.card_check_update);
        // Exactly one toast: the check announces itself and Settings shows nothing more.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Checking for updates\u2026", ShadowToast.getTextOfLatestToast());

        tap(R.id.playlist);
        AppTestSupport.idleUntil(() -> activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container) instanceof PlaylistFragment, 2000);
        // The playlist row replaces Settings with PlaylistFragment in the same container.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof PlaylistFragment);
    }
}
