// Stand-in for media3's SectionPayloadReader.
package unnamed;

public interface SectionPayloadReader {
    void init(TimestampAdjuster timestampAdjuster, ExtractorOutput output, TrackIdGenerator idGenerator);

    void consume(ParsableByteArray sectionData);
}
