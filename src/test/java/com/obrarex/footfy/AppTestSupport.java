package com.obrarex.footfy;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;

import com.obrarex.footfy.others.MyApp;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import standin.StandInServer;

/** Shared test set-up: the stand-in server on a copy of stubs/server-data, the app pointed at it, a signed package, online. */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Copies the sample data to a temporary folder (so a test can change it), starts the server, writes AppPrefs base_url. */
    public static StandInServer startServer() throws IOException {
        Path dir = Files.createTempDirectory("server-data");
        Path src = new File("stubs/server-data").toPath();
        try (Stream<Path> files = Files.walk(src)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path to = dir.resolve(src.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(to);
                else Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        forgetFileProviderPaths();
        StandInServer server = StandInServer.start(dir.toFile(), 0);
        MyApp.getPrefs(app()).edit().putString("base_url", server.baseUrl()).commit();
        return server;
    }

    /** FileProvider keeps each authority's folders in a static cache; each Robolectric test has new app folders. */
    private static void forgetFileProviderPaths() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The data folder the server reads. */
    public static File dataFile(StandInServer server, String name) {
        return new File(server.dataDir(), name);
    }

    /** Robolectric's package has no signing certificate; a real install always has one, so the security check runs. */
    public static void signApp() {
        Context ctx = app();
        shadowOf(ctx.getPackageManager()).getInternalMutablePackageInfo(ctx.getPackageName()).signatures =
                new Signature[]{new Signature("0102")};
    }

    /** A validated, connected network, as the app's online checks expect. */
    public static void online() {
        online(app());
    }

    /** The same for a given context (Robolectric keeps a ConnectivityManager per context, e.g. per activity). */
    public static void online(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Runs the main looper (and gives background threads time) until the condition holds or the time is up. */
    public static boolean idleUntil(BooleanSupplier done, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    /** Runs the main looper's clock forward (timers, delayed posts). */
    public static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
