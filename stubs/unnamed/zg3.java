// Stand-in for the launch sub-options of the Cast framework's CastOptions (renamed zg3 in the app): the app only passes the default.
package unnamed;

public final class zg3 {
}
