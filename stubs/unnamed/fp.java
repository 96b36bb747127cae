// Stand-in for datatransport's CctTransportBackend.HttpResponse (renamed fp in the app).
package unnamed;

import java.net.URL;

public final class fp {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestMillis;

    public fp(int code, URL redirectUrl, long nextRequestMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
    }
}
