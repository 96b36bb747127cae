// Stand-in for the library sender CrashlyticsCore creates for types other than 1.
package unnamed;

public final class DefaultSender implements Sender {
}
