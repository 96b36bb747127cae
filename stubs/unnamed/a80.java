// Stand-in for media3's DefaultTrackSelector.Parameters (renamed a80 in the app).
package unnamed;

public final class a80 {
}
