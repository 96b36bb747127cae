// Stand-in for protobuf-lite's MethodToInvoke switch map as ProtoSettings names it; the map is EnumOrdinalMap's.
package unnamed;

public final class MethodSwitchMap {
    public static final int[] cases = EnumOrdinalMap.ordinalMap;

    private MethodSwitchMap() {
    }
}
