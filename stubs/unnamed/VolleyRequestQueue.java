// Stand-in for Volley's RequestQueue: a is add, b cancelAll.
package unnamed;

import com.android.volley.Request;

public class VolleyRequestQueue extends RemoteConfig {

    public VolleyRequestQueue(com.android.volley.RequestQueue queue) {
        super(queue);
    }

    public <T> Request<T> a(Request<T> request) {
        return add(request);
    }

    public void b(Object tag) {
        cancelAll(tag);
    }
}
