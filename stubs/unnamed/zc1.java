// Stand-in for media3's SEI consumer callback (renamed zc1 in the app).
package unnamed;

public interface zc1 {
    void g(long timeUs, qr1 buffer);
}
