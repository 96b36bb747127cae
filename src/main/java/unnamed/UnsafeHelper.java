/*
 * Calls UnsafeAtomicHelper.a again each time it returns false while the field at offset still
 * holds expected, compared by identity. Returns true as soon as a call succeeds, and false once
 * the field changes.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class UnsafeHelper {
    public static boolean retryCas(Unsafe unsafe, AbstractFuture target, long offset, Object expected, Object update) {
        do {
            if (UnsafeAtomicHelper.a(unsafe, target, offset, expected, update)) {
                return true;
            }
        } while (unsafe.getObject(target, offset) == expected);
        return false;
    }
}
