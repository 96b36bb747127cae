// Stand-in for Play services' RemoteCall (renamed in the app): accept(client, taskCompletionSource).
package unnamed;

public interface RemoteCall {
    void accept(Object client, Object completion);
}
