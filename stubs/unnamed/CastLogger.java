// Stand-in for the Cast framework's internal Logger (a tag and an optional message prefix).
package unnamed;

public final class CastLogger {
    public final String tag;
    public final String prefix;

    public CastLogger(String tag, String prefix) {
        this.tag = tag;
        this.prefix = prefix;
    }
}
