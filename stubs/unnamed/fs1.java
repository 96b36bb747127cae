// Stand-in for androidx.core's PictureInPictureModeChangedInfo (renamed fs1).
package unnamed;

public final class fs1 {
    public final boolean a;

    public fs1(boolean inPictureInPictureMode) {
        this.a = inPictureInPictureMode;
    }
}
