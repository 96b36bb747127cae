/*
 * Checks the running app and the device in a fixed order: debugger, signing certificate hash,
 * build tags, known su paths, a which su probe, listed tool packages and an HTTP proxy property.
 * It returns the message of the first check that trips, or "SAFE" when none does. The expected
 * certificate hash comes from a native method in native-lib, which the static block loads when the
 * class is first initialized.
 */
package com.obrarex.footfy.others;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Debug;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.security.MessageDigest;

public abstract class AppSecurity {



    //Load the JNI compiled .so file
    static {
        // If the library can't be loaded, loadLibrary throws UnsatisfiedLinkError, and
        // getSecureSignature needs it to run.
        System.loadLibrary("native-lib");
    }

    // Native method returning the expected signing certificate hash
    public static native String getSecureSignature();



    /**
     * Returns a security status message based on signature, root, hacking tools, proxy, etc.
     */
    public static String getSecurityStatus(Context context) {
        if (Debug.isDebuggerConnected()) {
            return "Debugger Connected"; // Debugger attached
        }
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            String validSignature = getSecureSignature();
            // Starts as tampered, so an empty certificate list fails; a null list throws, and the
            // catch below then skips the whole signature check.
            boolean tampered = true;
            for (Signature signature : packageInfo.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA-256");
                md.update(signature.toByteArray());
                byte[] digest = md.digest();
                StringBuilder sha256 = new StringBuilder();
                for (byte b : digest) {
                    // Each byte becomes two lowercase hex digits, so a 32-byte SHA-256 digest
                    // gives 64 characters; equalsIgnoreCase also accepts an uppercase expected
                    // hash.
                    sha256.append(String.format("%02x", b));
                }
                // Matching any one certificate is enough to clear the check.
                if (validSignature.equalsIgnoreCase(sha256.toString())) {
                    tampered = false;
                    break;
                }
            }
            if (tampered) {
                return "App Tampering Detected (Invalid Signature)"; // Check if signature is valid
            }
        } catch (Exception ignored) {
        }

        String buildTags = Build.TAGS;
        if (buildTags != null && buildTags.contains("test-keys")) {
            return "Device is Rooted"; // Check if device is built with test keys
        }

        String[] rootPaths = {
                "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
                "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su"
        };
        for (String path : rootPaths) {
            if (new File(path).exists()) {
                return "Device is Rooted"; // Check for root files
            }
        }

        Process process = null;
        try {
            // Any line of output from which counts as rooted; if the command can't run, the
            // exception is ignored and checking goes on.
            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            if (reader.readLine() != null) {
                return "Device is Rooted"; // Check if 'su' binary exists
            }
        } catch (Exception ignored) {
        } finally {
            // This is in finally, so the child process is also ended on the early return above.
            if (process != null) {
                process.destroy();
            }
        }

        String[] hackPackages = {
                "com.chelpus.lackypatcher", "com.dimonvideo.luckypatcher", "com.forpda.lp",
                "com.android.vending.billing.InAppBillingService.LUCK", "com.android.vending.billing.InAppBillingService.LOCK",
                "com.leo.gameguardian", "org.sbtools.gamehack", "com.zune.gamekiller",
                "com.xmodgame", "com.cih.game_cih", "com.baifu.gamehacker", "com.techfond.hackmaster",
                "catchme.if.you.can", "com.devadvance.rootcloak", "com.devadvance.rootcloakplus",
                "de.robv.android.xposed.installer", "com.saurik.substrate", "com.amphoras.hidemyroot",
                "com.zachspong.temprootremovejb", "com.ramdroid.appquarantine", "com.frida.server",
                "com.noshufou.android.su", "eu.chainfire.supersu"
        };
        PackageManager pm = context.getPackageManager();
        for (String pkg : hackPackages) {
            try {
                // getPackageInfo throws NameNotFoundException for an absent package, so reaching
                // the return means the package is installed, and the first hit ends the loop.
                pm.getPackageInfo(pkg, 0);
                return "Hacking Tools Detected"; // Check if any hacking packages are installed
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }

        // Check if a proxy is being used
        String proxy = System.getProperty("http.proxyHost");
        // Only the JVM http.proxyHost property is read, and an empty value counts as no proxy.
        if (proxy != null && !proxy.isEmpty()) {
            return "Network Proxy Detected"; // Check if a proxy is active
        }

        return "SAFE"; // No security threats detected
    }
}
