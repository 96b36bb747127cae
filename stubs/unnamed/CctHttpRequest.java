// Stand-in for datatransport's CctTransportBackend.HttpRequest.
package unnamed;

import java.net.URL;

public final class CctHttpRequest {
    public URL t;
    public BatchedLogRequest u;
    public String v;
}
