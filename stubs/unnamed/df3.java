// Stand-in for the discovery sub-options of the Cast framework's CastOptions (renamed df3 in the app): the app only passes the default.
package unnamed;

public final class df3 {
}
