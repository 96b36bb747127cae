// Stand-in for media3's MediaSourceList.ForwardingEventListener.
package unnamed;

public final class ForwardingListener {
    public SourceList sourceList;

    /** The media source list: eventListener is its analytics collector. */
    public static final class SourceList {
        public Object eventListener;
    }
}
