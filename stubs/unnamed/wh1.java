// Stand-in for media3's MediaSource.MediaPeriodId (renamed wh1 in the app): a is the period's uid, b() tells an ad.
package unnamed;

public abstract class wh1 {
    public Object a;

    public abstract boolean b();
}
