/*
 * Application subclass whose onCreate stores the instance in a static field and installs an
 * accept-all CookieManager as the default CookieHandler. It also keeps a lazily created Volley
 * RequestQueue. Static helpers write app settings into the private "AppPrefs" SharedPreferences
 * file.
 */
package com.obrarex.footfy.others;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class MyApp extends Application {

    public static MyApp instance;
    public RequestQueue requestQueue;
    public final RequestQueue getRequestQueue() {
        // Created on first call from the application context, so the queue is not tied to any
        // activity; later calls return the same queue.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    public static synchronized MyApp getInstance() {
        // Returns null until onCreate has run.
        return instance;
    }


    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
    }

    public static void saveAppSettings(Context context, boolean adsActive, int adsCooldownSeconds, int adsShowTimeSeconds, String adLink,
                                       boolean dialogActive, String facebookLink, String telegramLink,
                                       String whatsappLink, String website) {
        SharedPreferences prefs = getPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("ads_active", adsActive);
        editor.putInt("ads_cooldown_seconds", adsCooldownSeconds);
        editor.putInt("ads_show_time_seconds", adsShowTimeSeconds);
        editor.putString("ad_link", adLink);
        editor.putBoolean("dialog_active", dialogActive);
        editor.putString("facebook_link", facebookLink);
        editor.putString("telegram_link", telegramLink);
        editor.putString("whatsapp_link", whatsappLink);
        editor.putString("website", website);
        // All nine values go in one edit. apply updates the in-memory preferences at once and
        // writes them to disk in the background.
        editor.apply();
    }


    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;


        // Enforce cookie policy to accept all cookies
        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        // This sets the JVM-wide default handler, so HttpURLConnection-based requests made
        // afterwards store and resend every cookie they receive.
        CookieHandler.setDefault(cookieManager);
    }
}
