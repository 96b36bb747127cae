// Stand-in for media3's DefaultTrackSelector.ImageTrackInfo (renamed x70 in the app).
package unnamed;

public final class x70 {
    public final int rendererIndex;
    public final pn2 group;
    public final int track;
    public final a80 parameters;
    public final int support;

    public x70(int rendererIndex, pn2 group, int track, a80 parameters, int support) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.track = track;
        this.parameters = parameters;
        this.support = support;
    }
}
