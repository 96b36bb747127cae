// Stand-in for media3's SeekMap.SeekPoints (renamed in the app).
package unnamed;

public final class SeekPoints {
    public final SeekPoint first;
    public final SeekPoint second;

    public SeekPoints(SeekPoint first, SeekPoint second) {
        this.first = first;
        this.second = second;
    }
}
