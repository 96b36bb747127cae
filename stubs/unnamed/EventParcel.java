// Stand-in for Play services measurement's EventParcel (RemoteServiceInterface).
package unnamed;

public class EventParcel {
}
