package unnamed;

import android.util.Log;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;

/**
 * Small listeners picked by kind: 25 and 26 pad a screen's root with the system bars' insets,
 * 27 logs a failed app config fetch, 28 logs the topic subscription's outcome, 29 logs the push
 * token fetch.
 */
public class InsetsLogListener implements OnApplyWindowInsetsListener, Response.ErrorListener, OnCompleteListener {
    public final int kind;

    public InsetsLogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The settings saved from the last successful fetch stay as they are.
        Log.e("AppConfig", "appconfig.json fetch failed", error);
    }

    @Override
    public void onComplete(CompletableTask task) {
        if (kind == 28) {
            if (task.isSuccessful()) {
                Log.d("FCM", "Subscribed to topic all_users");
            } else {
                Log.w("FCM", "Subscribing to topic all_users failed", task.getException());
            }
            return;
        }
        if (!task.isSuccessful()) {
            Log.w("FCM", "Fetching FCM registration token failed", task.getException());
            return;
        }
        Log.d("FCM", "FCM token: " + task.getResult());
    }
}
