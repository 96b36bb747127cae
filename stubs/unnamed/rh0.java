// Stand-in for media3's PlaybackException (renamed rh0 in the app).
package unnamed;

public final class rh0 {
}
