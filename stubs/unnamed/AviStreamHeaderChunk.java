// Stand-in for media3's AVI stream header chunk.
package unnamed;

public final class AviStreamHeaderChunk {
    /** 1 audio, 2 video, as in media3's C.TRACK_TYPE_*. */
    public int trackType;
    public int scale;
    public int rate;
    public int length;

    public int getTrackType() {
        return trackType;
    }
}
