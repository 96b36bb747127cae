// Stand-in for media3's BackgroundThreadStateHandler: value is the background state.
package unnamed;

public final class ValueHolder {
    public Object value;
    public LooperHandler looperHandler;
}
