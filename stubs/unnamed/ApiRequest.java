// Stand-in for Volley's Request under the app's name (ApiRequest), whose tag the code sets as a field.
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;

public abstract class ApiRequest<T> extends Request<T> {
    /** What RequestQueue.cancelAll(tag) matches. */
    public Object tag;

    public ApiRequest(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
    }

    @Override
    public Request<?> setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public Object getTag() {
        return tag;
    }
}
