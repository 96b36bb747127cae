// Stand-in for datatransport's CctTransportBackend.HttpRequest (renamed rh1 in the app).
package unnamed;

import java.net.URL;

public final class rh1 {
    public URL t;
    public xe u;
    public String v;
}
