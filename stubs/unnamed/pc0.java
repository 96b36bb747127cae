// Stand-in for media3's DefaultTrackSelector TrackInfo.Factory (renamed pc0 in the app).
package unnamed;

public interface pc0 {
    z12 h(int rendererIndex, pn2 group, int[] supports);
}
