// Stand-in for the foreground update media3's BackgroundThreadStateHandler posts.
package unnamed;

public final class ValueUpdate implements Runnable {
    public final ValueHolder holder;
    public final Object value;
    public final int kind;

    public ValueUpdate(ValueHolder holder, Object value, int kind) {
        this.holder = holder;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Media3 applies the state and notifies listeners here; this only throws.
        throw new UnsupportedOperationException("foreground state listeners are not part of this stand-in");
    }
}
