// Stand-in for media3's CueGroup (renamed h10 in the app).
package unnamed;

public final class h10 {
}
