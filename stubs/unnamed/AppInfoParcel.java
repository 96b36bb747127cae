// Stand-in for Play services measurement's AppMetadata (RemoteServiceInterface).
package unnamed;

public class AppInfoParcel {
}
