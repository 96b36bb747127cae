// Stand-in for datatransport's CctTransportBackend: g is the read timeout, a the encoder holder.
package unnamed;

public final class CctTransportBackend {
    public int g;
    public MergedHolder a;
}
