/*
 * Mutable box around one int field that callers read and write directly.
 */
package unnamed;

public final class IntHolder {
    public int value;
}
