/*
 * Shared Supplier whose get returns its InstanceHolder's value cast to ValueHolder.
 */
package unnamed;

public final class LazySupplier implements Supplier {
    public static final LazySupplier INSTANCE = new LazySupplier();
    public final InstanceHolder provider = new InstanceHolder(new ValueHolder());

    @Override
    public final Object get() {
        return (ValueHolder) this.provider.value;
    }
}
