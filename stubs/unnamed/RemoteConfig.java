// Stand-in for Volley's RequestQueue under the app's name RemoteConfig (VolleyRequestQueue for short); hands each call on to Volley's queue.
package unnamed;

import com.android.volley.Request;

public class RemoteConfig {
    public final com.android.volley.RequestQueue queue;

    public RemoteConfig(com.android.volley.RequestQueue queue) {
        this.queue = queue;
    }

    public <T> Request<T> add(Request<T> request) {
        return queue.add(request);
    }

    public void cancelAll(Object tag) {
        queue.cancelAll(tag);
    }
}
