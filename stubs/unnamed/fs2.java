// Stand-in for Volley's Volley helper (fs2 in the app): s is newRequestQueue, handed on to Volley.
package unnamed;

import android.content.Context;

import com.android.volley.toolbox.Volley;

public final class fs2 {

    public static v32 s(Context context) {
        return new v32(Volley.newRequestQueue(context));
    }
}
