// Stand-in for the unidentified library callback that RequestTarget keeps.
package unnamed;

public final class RequestCallback {
    public final RequestData data;
    public final RequestTarget target;

    public RequestCallback(RequestData data, RequestTarget target) {
        this.data = data;
        this.target = target;
    }
}
