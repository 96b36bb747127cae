// Stand-in for Volley's DefaultRetryPolicy (renamed hy1 in the app; its two-argument form keeps the default backoff of 1).
package unnamed;

import com.android.volley.DefaultRetryPolicy;

public class hy1 extends DefaultRetryPolicy {
    public hy1(int timeoutMs, int maxRetries) {
        super(timeoutMs, maxRetries, DEFAULT_BACKOFF_MULT);
    }
}
