// Stand-in for Play services measurement's ConditionalUserPropertyParcel (RemoteServiceInterface).
package unnamed;

public class ConditionParcel {
}
