// Stand-in for Volley's JsonObjectRequest (GET); hands on to it.
package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public class AppConfigRequest extends JsonObjectRequest {

    public AppConfigRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }
}
