// Stand-in for protobuf-lite's DefaultInstanceBasedParser as ProtoSettings names it.
package unnamed;

public final class LazyParser extends DefaultMessageParser {
    public LazyParser(int kind) {
        super(kind);
    }
}
