/*
 * Generated message type whose behaviour is reached through dynamicMethod, which maps an integer
 * code to one of several results. A shared default instance is built when the class loads and
 * registered with GeneratedMessageBase.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessageBase {
    private ProtobufList items = ProtoArrayList.EMPTY;
    private ProtobufList extraItems = items;
    private ProtoMap entries = ProtoArrayMap.EMPTY;
    private ProtoMap extraEntries = entries;
    private int mode;
    private int minSize;
    private int maxSize;
    private int flags;
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase arg) {
        // Codes are 1-based. 1 returns the byte 1, 3 the MessageInfo schema, 4 a new instance, 5 a
        // ProtoWrapper over the default and 6 the default itself. 2 and any other code return
        // null.
        int ordinal = method - 1;

        switch (ordinal) {
            case 0:
                return (byte)1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = new Object[]{"", "", "", ProtoDefault.INSTANCE, "", "", "", "", "", ProtoMap2.INSTANCE};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProtoWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        // Registration runs after DEFAULT_INSTANCE is assigned, so the registered value is never
        // null.
        GeneratedMessageBase.registerDefault(ProtoMessage.class, DEFAULT_INSTANCE);
    }
}
