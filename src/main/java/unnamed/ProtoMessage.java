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
        int ordinal = method - 1;

        switch (ordinal) {
            case 0:
                return (byte)1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = new Object[]{"", "", "", ProtoDefault.INSTANCE, "", "", "", "", "", ProtoMap2.INSTANCE};
                ProtoMessage defaultInstance = DEFAULT_INSTANCE;
                MessageInfo info = new MessageInfo(defaultInstance, "", objects);
                return info;
            case 3:
                ProtoMessage message = new ProtoMessage();
                return message;
            case 4:
                ProtoWrapper wrapper = new ProtoWrapper(DEFAULT_INSTANCE);
                return wrapper;
            case 5:
                ProtoMessage instance = DEFAULT_INSTANCE;
                return instance;
        }
    }

    static {
        GeneratedMessageBase.registerDefault(ProtoMessage.class, DEFAULT_INSTANCE);
    }
}
