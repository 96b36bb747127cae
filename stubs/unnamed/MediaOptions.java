// Stand-in for the media options of the Cast framework's CastOptions (MediaOptions in the app): the app only passes the default.
package unnamed;

public final class MediaOptions {
}
