/*
 * Drives SplashActivity under Robolectric against a local StandInServer whose data folder the
 * tests rewrite. setUp starts the server, calls signApp, builds the activity and keeps the first
 * dialog it shows, which the first test checks is the security alert. The config answer is not
 * reached through the activity: requestConfig sends its own Volley request with a
 * ConfigResponseListener bound to the splash, so each test first writes app_control.json with
 * writeControl and then reads whichever dialog or started activity follows. The server's data
 * folder and request log are the shared state, and tearDown stops the server after every test.
 */
package com.obrarex.footfy;

import static com.obrarex.footfy.AppTestSupport.dataFile;
import static com.obrarex.footfy.AppTestSupport.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.obrarex.footfy.others.MyApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import standin.StandInServer;
import unnamed.ConfigResponseListener;

/** Splash start, the security gate, the app-control config answers and the update download. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Started anew in setUp and stopped in tearDown; writeControl and the download tests write
     * into and read from the files dataFile returns for it.
     */
    private StandInServer server;
    private SplashActivity splash;
    /**
     * Taken right after setup, before any test action, so it is the dialog the activity opened on
     * its own start.
     */
    private Dialog securityAlert;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        AppTestSupport.signApp();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        securityAlert = ShadowDialog.getLatestDialog();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The request the splash makes once the check passes, pointed at the stand-in server; waits for its outcome. */
    private Dialog requestConfig(String path) throws InterruptedException {
        // Kept so a new dialog can be told apart by identity; dialogs are never compared by
        // content here.
        Dialog before = ShadowDialog.getLatestDialog();
        // The same listener is passed as both success and error listener, so a failed request also
        // reaches ConfigResponseListener; serverDownGoesOnToMain depends on that error path.
        ConfigResponseListener listener = new ConfigResponseListener(splash);
        Volley.newRequestQueue(splash).add(new JsonObjectRequest(server.baseUrl() + path, listener, listener));
        // Stops on either outcome: a new dialog, or a queued activity start. It peeks rather than
        // gets, so assertMainStarted can still take the intent. The result of idleUntil is not
        // checked here; callers assert on what comes back.
        idleUntil(() -> ShadowDialog.getLatestDialog() != before || shadowOf(splash).peekNextStartedActivity() != null, 10000);
        Dialog d = ShadowDialog.getLatestDialog();
        // Null means no new dialog appeared, as when an up-to-date config goes straight on to
        // MainActivity.
        return d == before ? null : d;
    }

    /**
     * The values are joined into the JSON without escaping, so they must not contain quotes. The
     * base_url field is always the literal {base}, which the up-to-date test expects to come back
     * as server.baseUrl().
     */
    private void writeControl(String min, String latest, String url) throws Exception {
        Files.writeString(dataFile(server, "app_control.json").toPath(), "{\"min_required_version\":\"" + min
                + "\",\"latest_version\":\"" + latest + "\",\"url\":\"" + url + "\",\"base_url\":\"{base}\"}");
    }

    /**
     * Throws if the id is missing from the dialog (null) or names a view that is not a TextView.
     */
    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity takes the intent off the queue, so a second call in the same test
     * would find none.
     */
    private void assertMainStarted() {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashShowsVersionAndSecurityAlertWhoseExitClosesTheApp() {
        assertEquals("v1.0", ((TextView) splash.findViewById(R.id.statusText)).getText().toString());
        assertTrue(securityAlert instanceof AlertDialog && securityAlert.isShowing());
        assertEquals("Security Alert", ((TextView) securityAlert.findViewById(R.id.alertTitle)).getText().toString());
        assertTrue(((TextView) securityAlert.findViewById(android.R.id.message)).getText().toString()
                .startsWith("App cannot be opened: "));
        // A dialog that cannot be cancelled ignores Back and outside taps, which leaves the
        // positive button as its only exit.
        assertFalse(shadowOf(securityAlert).isCancelable());

        ((AlertDialog) securityAlert).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the click posted to the main looper before the dialog and activity state
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(securityAlert.isShowing());
        assertTrue(splash.isFinishing());
        // Exit closes the app without going on to MainActivity.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void upToDateConfigStoresItAndOpensMainAfterRemoteConfig() throws Exception {
        // The server's default app_control.json leads to no dialog. The stored prefs show that url
        // and base_url were saved with {base} already replaced by the server address.
        assertNull(requestConfig("app_control.json"));
        assertTrue(server.requests.contains("GET /app_control.json"));
        assertMainStarted();
        assertEquals(server.baseUrl() + "footfy_update.apk", MyApp.getPrefs(splash).getString("url", null));
        assertEquals(server.baseUrl(), MyApp.getPrefs(splash).getString("base_url", null));
        assertEquals("1.0", MyApp.getPrefs(splash).getString("min_required_version", null));
    }

    @Test
    public void requiredUpdateHasNoWayPastAndOptionalUpdateOffersLater() throws Exception {
        // With the app at 1.0 (the splash shows v1.0), min 2.0 makes the update required; min 1.0
        // with latest 2.0 makes it optional.
        writeControl("2.0", "2.0", "{base}footfy_update.apk");
        Dialog required = requestConfig("app_control.json");
        assertEquals("Update Required", text(required, R.id.update_title));
        assertEquals(View.GONE, required.findViewById(R.id.btn_later).getVisibility());
        // Back must not close the required dialog or start MainActivity.
        required.onBackPressed();
        assertTrue(required.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Closed by the test so it is no longer showing while the second dialog is checked.
        required.dismiss();

        writeControl("1.0", "2.0", "{base}footfy_update.apk");
        Dialog optional = requestConfig("app_control.json");
        assertEquals("New Update Available", text(optional, R.id.update_title));
        // Later closes the dialog and continues to MainActivity, the same as an up-to-date config.
        optional.findViewById(R.id.btn_later).performClick();
        assertFalse(optional.isShowing());
        assertMainStarted();
    }

    @Test
    public void serverDownGoesOnToMain() throws Exception {
        server.stop();
        assertNull(requestConfig("app_control.json"));
        assertMainStarted();
    }

    @Test
    public void updateDownloadsTheApkWithProgressAndOffersItToTheInstaller() throws Exception {
        // Points external storage at a fresh temp folder, so the APK the download saves can be
        // found and read back in this run.
        Path ext = Files.createTempDirectory("ext");
        ShadowEnvironment.setExternalStorageDirectory(ext);
        ShadowEnvironment.setExternalStoragePublicDirectory(ext);
        writeControl("2.0", "2.0", "{base}footfy_update.apk");
        Dialog d = requestConfig("app_control.json");
        d.findViewById(R.id.btn_update).performClick();
        // Checked right after the click, before the download ends: the button is disabled and the
        // progress group is visible.
        assertFalse(d.findViewById(R.id.btn_update).isEnabled());
        assertEquals(View.VISIBLE, d.findViewById(R.id.update_progress_group).getVisibility());

        // The installer intent is the sign that the download finished.
        assertTrue(idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null, 10000));
        Intent install = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is offered through a content URI under the app's provider authority, and the
        // read-grant flag lets the installer open it.
        assertEquals("content://com.obrarex.footfy.provider/download/footfy_update.apk", install.getData().toString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "footfy_update.apk");
        // The saved file must match the server's file byte for byte.
        assertArrayEquals(Files.readAllBytes(dataFile(server, "footfy_update.apk").toPath()), Files.readAllBytes(saved.toPath()));
        assertEquals(100, ((ProgressBar) d.findViewById(R.id.update_progress)).getProgress());
        assertEquals("100%", text(d, R.id.update_percent));
        // The size text follows the footfy_update.apk in the server data, so replacing that file
        // changes this expected value.
        assertEquals("47.0 KB / 47.0 KB", text(d, R.id.update_size));
        // Speed depends on timing, so only its unit is checked.
        assertTrue(text(d, R.id.update_speed).endsWith(" KB/s"));
    }

    @Test
    public void downloadErrorShowsItsMessage() throws Exception {
        // missing.apk does not exist in the server data, so the download fails and its error text
        // names the file.
        writeControl("2.0", "2.0", "{base}missing.apk");
        Dialog d = requestConfig("app_control.json");
        d.findViewById(R.id.btn_update).performClick();
        assertTrue(idleUntil(() -> text(d, R.id.update_percent).startsWith("Download failed: "), 10000));
        assertTrue(text(d, R.id.update_percent).contains("missing.apk"));
        // The same error text is shown both in the dialog and as a toast, and no installer is
        // started.
        assertEquals(text(d, R.id.update_percent), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
