// Stand-in for Play services measurement's flag initialiser supplier.
package unnamed;

public final class FlagInitializer {
    public static final Supplier supplier = LazySupplier.INSTANCE;

    private FlagInitializer() {
    }
}
