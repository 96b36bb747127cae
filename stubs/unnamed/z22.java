// Stand-in for media3's FLAC SeekTimestampConverter (renamed z22 in the app).
package unnamed;

public interface z22 {
    long e(long timeUs);
}
