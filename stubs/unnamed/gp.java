// Stand-in for datatransport's CctTransportBackend (renamed gp in the app): g is the read timeout, a the encoder holder.
package unnamed;

public final class gp {
    public int g;
    public es0 a;
}
