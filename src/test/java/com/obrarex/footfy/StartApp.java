/*
 * Runs the app for a person to look at, not as a check: its one test method ends up printing and
 * saving the screen. The server starts first, and its base URL is saved to prefs before the
 * activity is built, so the app's requests go to it. The activity class and intent extras come
 * from system properties. After a fixed settling loop, print walks the visible view tree and then
 * any open dialog, and the root view is drawn into a PNG. The finally block stops the server even
 * when a step throws.
 */
package com.obrarex.footfy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;



import com.obrarex.footfy.others.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import standin.StandInServer;

/**
 * The README's start command: starts the stand-in server on a data folder, points the app at it, launches an activity in
 * Robolectric (the manifest's launcher unless -Dstart.activity names another), lets the main looper run, prints what the
 * screen shows and saves a screenshot. Extras: -Dstart.extras="KEY=VALUE;KEY=A|B" (a value with | is a string list; {base} is the server's address).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // start.data defaults to stubs/server-data. Integer.getInteger gives 0 when start.port is
        // unset or is not an integer.
        File data = new File(System.getProperty("start.data", "stubs/server-data"));
        StandInServer server = StandInServer.start(data, Integer.getInteger("start.port", 0));
        try {
            Context ctx = RuntimeEnvironment.getApplication();
            // commit writes at once, before the activity is built and reads base_url.
            MyApp.getPrefs(ctx).edit().putString("base_url", server.baseUrl()).commit();
            AppTestSupport.signApp();
            String name = System.getProperty("start.activity", "");
            // A name without a dot is taken as a class in com.obrarex.footfy, so "MainActivity"
            // becomes com.obrarex.footfy.MainActivity. asSubclass throws if the class is not an
            // Activity.
            Class<? extends Activity> cls = name.isEmpty() ? launcher(ctx) : Class.forName(name.contains(".") ? name : "com.obrarex.footfy." + name).asSubclass(Activity.class);
            Intent intent = new Intent(ctx, cls);
            // For example, "A=x;B=true;C={base}a|b" gives A the string x, B the boolean true, and
            // C a list of two strings with the server address in the first. Entries with no '='
            // are skipped, which also drops the single empty entry an unset property gives.
            for (String kv : System.getProperty("start.extras", "").split(";")) {
                if (!kv.contains("=")) continue;
                // The split is at the first '=', so a value may itself contain '='. Only the exact
                // values true and false become booleans.
                String k = kv.substring(0, kv.indexOf('=')), v = kv.substring(kv.indexOf('=') + 1).replace("{base}", server.baseUrl());
                if (v.contains("|")) intent.putStringArrayListExtra(k, new java.util.ArrayList<>(java.util.Arrays.asList(v.split("\\|"))));
                else if (v.equals("true") || v.equals("false")) intent.putExtra(k, Boolean.parseBoolean(v));
                else intent.putExtra(k, v);
            }
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            // 30 rounds of 100 ms looper time plus 50 ms real sleep: about 3 s of main-looper time
            // and 1.5 s of wall time, which lets background work post its results back.
            for (int i = 0; i < 30; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(50);
            }
            System.out.println("== " + cls.getSimpleName() + " (stand-in server " + server.baseUrl() + ")");
            View root = activity.getWindow().getDecorView();
            print(root, "  ");
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== open dialog");
                print(dialog.getWindow().getDecorView(), "  ");
            }
            File png = new File(System.getProperty("start.screenshot", "target/screenshot.png"));
            // createBitmap rejects a width or height of 0, which an unmeasured root would report,
            // so each side is at least 1.
            Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument has no effect.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * Takes the first activity that answers the launcher intent in this package. get(0) throws if
     * the manifest declares none.
     */
    private static Class<? extends Activity> launcher(Context ctx) throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
        String cls = ctx.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        return Class.forName(cls).asSubclass(Activity.class);
    }

    /**
     * Depth-first, in child order. A view that is not VISIBLE is skipped along with its whole
     * subtree. The indent is passed down unchanged, so the output is flat. Newlines inside a text
     * become " / ", so each text stays on one line.
     */
    private static void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) System.out.println(indent + t.toString().replace("\n", " / "));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent);
        }
    }
}
