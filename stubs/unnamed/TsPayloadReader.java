// Stand-in for media3's TsPayloadReader.
package unnamed;

public interface TsPayloadReader {
    void init(TimestampAdjuster timestampAdjuster, ExtractorOutput output, TrackIdGenerator idGenerator);

    void reset();

    /**
     * Media3 takes data first, flags second, and declares ParserException.
     */
    void consume(int flags, ParsableByteArray data);
}
