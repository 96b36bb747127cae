// Stand-in for Play services' ObjectWrapper.
package unnamed;

public final class ValueWrapper {
    public final Object value;

    public ValueWrapper(Object value) {
        this.value = value;
    }
}
