// Stand-in for Lottie's ValueParser.
package unnamed;

public interface ValueParser {
    Object parse(ComponentRequest reader, float scale);
}
