// Stand-in for the media3 audio event runnable posted to an EventDispatcher's handler.
package unnamed;

public final class HandlerPost implements Runnable {
    public final int kind;
    public final AudioSinkValue value;
    public final HandlerHolder holder;

    public HandlerPost(int kind, AudioSinkValue value, HandlerHolder holder) {
        this.kind = kind;
        this.value = value;
        this.holder = holder;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("audio event listeners are not part of this stand-in");
    }
}
