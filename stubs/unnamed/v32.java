// Stand-in for Volley's RequestQueue under its short name (v32 in the app): a is add, b cancelAll.
package unnamed;

import com.android.volley.Request;

public class v32 extends RemoteConfig {

    public v32(com.android.volley.RequestQueue queue) {
        super(queue);
    }

    public <T> Request<T> a(Request<T> request) {
        return add(request);
    }

    public void b(Object tag) {
        cancelAll(tag);
    }
}
