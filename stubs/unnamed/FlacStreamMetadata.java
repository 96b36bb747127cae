// Stand-in for media3's FlacStreamMetadata: e is the sample rate, j the total samples.
package unnamed;

public final class FlacStreamMetadata {
    public int e;
    public long j;
}
