// Stand-in for Volley's Request, whose callers set the retry policy (D) and tag (F) as fields.
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;

public abstract class VolleyRequest<T> extends Request<T> {
    /** Retry policy; Volley's default while null. */
    public RetryPolicy D;
    /** Tag for cancelAll. */
    public Object F;

    public VolleyRequest(int method, String url, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return D != null ? D : super.getRetryPolicy();
    }

    @Override
    public Object getTag() {
        return F != null ? F : super.getTag();
    }
}
