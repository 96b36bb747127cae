// Stand-in for the media3 component that owns an audio EventDispatcher.
package unnamed;

public final class MainComponent {
    public HandlerHolder handlerHolder;
}
