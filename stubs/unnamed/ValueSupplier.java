// Stand-in for Guava's Supplier (renamed ValueSupplier in the app).
package unnamed;

public interface ValueSupplier {
    Object get();
}
