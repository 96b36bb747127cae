// Stand-in for media3's Tracks (renamed xn2 in the app).
package unnamed;

public final class xn2 {
}
