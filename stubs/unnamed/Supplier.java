// Stand-in for Guava/Play services' Supplier.
package unnamed;

public interface Supplier {
    Object get();
}
