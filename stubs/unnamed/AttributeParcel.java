// Stand-in for Play services measurement's UserAttributeParcel (RemoteServiceInterface).
package unnamed;

public class AttributeParcel {
}
