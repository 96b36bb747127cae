// Stand-in for media3's DefaultTrackSelector.ImageTrackInfo.
package unnamed;

/**
 * Only stores its arguments; media3's also works out selection eligibility.
 */
public final class ImageTrackInfo {
    public final int rendererIndex;
    public final TrackGroup group;
    public final int track;
    public final TrackSelectorParameters parameters;
    public final int support;

    public ImageTrackInfo(int rendererIndex, TrackGroup group, int track, TrackSelectorParameters parameters, int support) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.track = track;
        this.parameters = parameters;
        this.support = support;
    }
}
