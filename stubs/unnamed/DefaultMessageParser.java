// Stand-in for protobuf-lite's DefaultInstanceBasedParser as R8 merged it (a parser kind).
package unnamed;

public class DefaultMessageParser implements MessageParser {
    public final int kind;

    public DefaultMessageParser(int kind) {
        this.kind = kind;
    }
}
