// Stand-in for Volley's Response.Listener: a(Object) is onResponse.
package unnamed;

import com.android.volley.Response;
import org.json.JSONObject;

public interface JsonResponseListener extends Response.Listener<JSONObject> {
    void a(Object response);

    @Override
    default void onResponse(JSONObject response) {
        a(response);
    }
}
