// Stand-in for the library type CrashlyticsCore's SenderFactory creates.
package unnamed;

public interface Sender {
}
