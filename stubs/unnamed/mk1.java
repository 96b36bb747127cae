// Stand-in for media3's Metadata (renamed mk1 in the app).
package unnamed;

public final class mk1 {
}
