// Stand-in for media3's PlaybackParameters (renamed ms1 in the app).
package unnamed;

public final class ms1 {
}
