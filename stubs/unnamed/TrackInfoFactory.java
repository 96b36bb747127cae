// Stand-in for media3's DefaultTrackSelector TrackInfo.Factory.
package unnamed;

public interface TrackInfoFactory {
    ImmutableListView h(int rendererIndex, TrackGroup group, int[] supports);
}
