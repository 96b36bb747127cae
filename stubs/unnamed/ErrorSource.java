// Stand-in for a media3 analytics event lambda (ListenerSet.Event) of the given kind.
package unnamed;

public final class ErrorSource {
    public final int kind;

    public ErrorSource(int kind) {
        this.kind = kind;
    }
}
