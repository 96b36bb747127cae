// Stand-in for the Unsafe compare-and-swap helper (renamed ro3).
package unnamed;

import sun.misc.Unsafe;

public final class ro3 {
    private ro3() {
    }

    public static boolean a(Unsafe unsafe, qo3 target, long offset, Object expected, Object update) {
        return unsafe.compareAndSwapObject(target, offset, expected, update);
    }
}
