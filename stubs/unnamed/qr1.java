// Stand-in for media3's ParsableByteArray (renamed qr1 in the app).
package unnamed;

public final class qr1 {
}
