// Stand-in for Volley's Volley helper: s is newRequestQueue, handed on to Volley.
package unnamed;

import android.content.Context;

import com.android.volley.toolbox.Volley;

public final class VolleyHelper {

    public static VolleyRequestQueue s(Context context) {
        return new VolleyRequestQueue(Volley.newRequestQueue(context));
    }
}
