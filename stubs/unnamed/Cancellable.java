// Stand-in for kotlinx.coroutines' CancelHandler, which DisposeOnCancel implements.
package unnamed;

public interface Cancellable {
}
