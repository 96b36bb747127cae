/*
 * A Volley request whose raw response bytes are decoded into a String and passed to the listener
 * given at construction.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.Charset;

/** The home list's request for live_match_v1.php: the answer's body is handed on as text, in the charset it names. */
public final class MatchRequest extends Request<String> {
    public final Response.Listener<String> listener;

    public MatchRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // The charset comes from the response's Content-Type header, falling back to UTF-8 when
        // none is named.
        String charset = HttpHeaderParser.parseCharset(response.headers, "UTF-8");
        String body = new String(response.data, Charset.forName(charset));
        // Cache headers are parsed from the response, so Volley's cache can store and reuse this
        // answer.
        return Response.success(body, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        // Volley calls this with the successfully parsed body; errors go only to the error
        // listener.
        listener.onResponse(response);
    }
}
