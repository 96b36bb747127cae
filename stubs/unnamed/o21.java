// Stand-in for Volley's JsonObjectRequest (GET) under its short name (o21 in the app).
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

public class o21 extends AppConfigRequest {

    public o21(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }
}
