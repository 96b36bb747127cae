// Stand-in for media3's MediaMetadata (renamed he1 in the app).
package unnamed;

public final class he1 {
}
