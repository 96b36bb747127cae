// Stand-in for media3's TimestampAdjuster: only passed along by the app's copies of media3 code.
package unnamed;

public final class TimestampAdjuster {
}
