// Stand-in for media3's TsPayloadReader (renamed FrameSink in the app; HttpRequest, Headers and Callback are its TimestampAdjuster, ExtractorOutput and TrackIdGenerator).
package unnamed;

public interface FrameSink {
    void init(HttpRequest timestampAdjuster, Headers output, Callback idGenerator);

    void reset();

    void consume(int flags, ByteStream data);
}
