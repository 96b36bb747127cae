// Stand-in for the launch sub-options of the Cast framework's CastOptions: the app only passes the default.
package unnamed;

public final class CastLaunchOptions {
}
