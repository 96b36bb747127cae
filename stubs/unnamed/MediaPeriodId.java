// Stand-in for media3's MediaSource.MediaPeriodId: a is the period's uid, b() tells an ad.
package unnamed;

public abstract class MediaPeriodId {
    public Object a;

    public abstract boolean b();
}
