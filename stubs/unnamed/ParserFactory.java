// Stand-in for media3's SubtitleParser.Factory.
package unnamed;

public interface ParserFactory {
    ParsedSubtitle createParser(DrmConfig format);

    boolean supportsFormat(DrmConfig format);
}
