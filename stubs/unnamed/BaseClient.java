// Stand-in for Play services' BaseGmsClient (renamed BaseClient in the app): Google's services can't be had, so it holds the service it is given.
package unnamed;

public class BaseClient {
    public Object service;

    public Object getService() {
        return service;
    }
}
