// Stand-in for protobuf-lite's MethodToInvoke switch map as ItemCollectionMessage names it; the map is EnumOrdinalMap's.
package unnamed;

public abstract class MessageMethodMap extends EnumOrdinalMap {
}
