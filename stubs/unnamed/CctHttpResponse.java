// Stand-in for datatransport's CctTransportBackend.HttpResponse.
package unnamed;

import java.net.URL;

public final class CctHttpResponse {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestMillis;

    public CctHttpResponse(int code, URL redirectUrl, long nextRequestMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
    }
}
