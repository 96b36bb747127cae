// Stand-in for the Unsafe compare-and-swap helper.
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeAtomicHelper {
    private UnsafeAtomicHelper() {
    }

    public static boolean a(Unsafe unsafe, AbstractFuture target, long offset, Object expected, Object update) {
        return unsafe.compareAndSwapObject(target, offset, expected, update);
    }
}
