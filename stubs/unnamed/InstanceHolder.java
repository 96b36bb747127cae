// Stand-in for Play services' Suppliers.ofInstance holder.
package unnamed;

public final class InstanceHolder {
    public final Object value;

    public InstanceHolder(Object value) {
        this.value = value;
    }
}
