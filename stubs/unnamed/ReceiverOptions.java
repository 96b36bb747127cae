// Stand-in for the receiver sub-options of the Cast framework's CastOptions (ReceiverOptions in the app): the app only passes the default.
package unnamed;

public final class ReceiverOptions {
}
