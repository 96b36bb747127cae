// Stand-in for media3's DefaultTrackSelector TrackInfo.Factory.
package unnamed;

public interface TrackInfoFactory {
    ArrayImmutableSeq h(int rendererIndex, TrackGroup group, int[] supports);
}
