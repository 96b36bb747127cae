// Stand-in for media3's FlacStreamMetadata (renamed im0 in the app): e is the sample rate, j the total samples.
package unnamed;

public final class im0 {
    public int e;
    public long j;
}
