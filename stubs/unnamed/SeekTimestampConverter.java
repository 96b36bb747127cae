// Stand-in for media3's FLAC SeekTimestampConverter.
package unnamed;

public interface SeekTimestampConverter {
    long e(long timeUs);
}
