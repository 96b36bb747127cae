/*
 * Cancellable holder for a DisposableHandle whose toString embeds the handle's own text.
 */
package unnamed;

public final class DisposeOnCancel implements Cancellable {
    public final DisposableHandle handle;

    public DisposeOnCancel(DisposableHandle handle) {
        this.handle = handle;
    }

    @Override
    public final String toString() {
        return "DisposeOnCancel[" + this.handle + "]";
    }
}
