// Stand-in for media3's SectionPayloadReader (renamed ChunkConsumer in the app).
package unnamed;

public interface ChunkConsumer {
    void init(HttpRequest timestampAdjuster, Headers output, Callback idGenerator);

    void consume(ByteStream sectionData);
}
