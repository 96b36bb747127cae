// Stand-in for media3's SEI consumer callback.
package unnamed;

public interface SeiConsumer {
    void g(long timeUs, ParsableByteArray buffer);
}
