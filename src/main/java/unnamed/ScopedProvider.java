/*
 * Wraps a ValueFactory so its value is computed on the first get and cached for every later call.
 * create returns an existing ScopedProvider unchanged, so wrapping twice never nests. Otherwise it
 * builds one that holds the UNINITIALIZED sentinel and the delegate.
 */
package unnamed;

public final class ScopedProvider implements ValueFactory {

    /**
     * The sentinel is compared by identity, so a delegate that returns null still has that null
     * cached as a real value.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile ValueFactory delegate;
    public volatile Object value;

    public static ValueProvider create(ValueFactory delegate) {
        if (delegate instanceof ScopedProvider) {
            return delegate;
        }
        ScopedProvider scopedProvider = new ScopedProvider();
        scopedProvider.value = UNINITIALIZED;
        scopedProvider.delegate = delegate;
        return scopedProvider;
    }

    // Double-checked locking: the delegate is invoked at most once and then released.
    @Override
    public final Object get() {
        Object result = this.value;
        Object uninitialized = UNINITIALIZED;
        if (result == uninitialized) {
            synchronized (this) {
                result = this.value;
                if (result == uninitialized) {
                    result = this.delegate.get();
                    // The field is read again after the delegate ran. A delegate that calls back
                    // into this get on the same thread re-enters the lock and may already have
                    // stored a value; an identical result from that nested call is accepted.
                    Object current = this.value;
                    if (current != uninitialized && current != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.value = result;
                    this.delegate = null;
                }
            }
        }
        return result;
    }
}
