// Stand-in for Play services' BaseGmsClient: Google's services can't be had, so it holds the service it is given.
package unnamed;

public class BaseGmsClient {
    public Object service;

    public Object getService() {
        return service;
    }
}
