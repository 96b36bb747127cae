// Stand-in for media3's ParsableByteArray.
package unnamed;

public final class ParsableByteArray {
}
