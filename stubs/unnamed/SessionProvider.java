// Stand-in for the Cast framework's SessionProvider: the element type of the extra session
// providers list, which the app leaves null.
package unnamed;

public abstract class SessionProvider {
}
