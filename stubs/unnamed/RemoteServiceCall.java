// Stand-in for a Play services remote service interface.
package unnamed;

public interface RemoteServiceCall {
    void call();
}
