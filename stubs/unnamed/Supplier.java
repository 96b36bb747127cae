// Stand-in for Guava's and Play services' Supplier.
package unnamed;

public interface Supplier {
    Object get();
}
