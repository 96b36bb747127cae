// Stand-in for a media3 audio sink value (renamed lc in the app).
package unnamed;

public final class lc {
}
