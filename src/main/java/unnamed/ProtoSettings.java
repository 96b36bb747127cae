/*
 * A message class with seven string fields and a bit field. A static block creates the default
 * instance and registers it before any call. getMethodToInvoke maps an action id through
 * MethodSwitchMap to one of seven results: a new message, a builder, message info, the default
 * instance, a shared parser, an initialized flag or null.
 */
package unnamed;

public final class ProtoSettings extends GeneratedMessage {
    private static final ProtoSettings DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private String name_ = "";
    private String value_ = "";
    private String label_ = "";
    private String url_ = "";
    private String token_ = "";
    private String note_ = "";
    private String extra_ = "";

    static {
        ProtoSettings defaultInstance = new ProtoSettings();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(ProtoSettings.class, defaultInstance);
    }

    @Override
    public final Object getMethodToInvoke(int actionId) {
        // actionId is 1-based here, so 0 or an id beyond the table throws
        // ArrayIndexOutOfBoundsException before the switch.
        switch (MethodSwitchMap.cases[actionId - 1]) {
            case 1: {
                return new ProtoSettings();
            }
            case 2: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 3: {
                return new RawMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", "", "", "", "", ""});
            }
            case 4: {
                return DEFAULT_INSTANCE;
            }
            case 5: {
                MessageParser existing = PARSER;
                if (existing == null) {
                    // Double-checked locking on the volatile PARSER builds the parser at most
                    // once, even with concurrent callers.
                    synchronized (ProtoSettings.class) {
                        existing = PARSER;
                        if (existing == null) {
                            existing = new LazyParser(7);
                            PARSER = existing;
                        }
                    }
                }
                return existing;
            }
            case 6: {
                return (byte) 1;
            }
            case 7: {
                return null;
            }
        }
        // Any mapped value outside 1 to 7 reaches this call; null is returned only if it does not
        // throw.
        Errors.unsupported();
        return null;
    }
}
