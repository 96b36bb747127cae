// Stand-in for the Cast framework's SessionProvider (renamed m23 in the app): the element type of the extra session
// providers list, which the app leaves null.
package unnamed;

public abstract class m23 {
}
