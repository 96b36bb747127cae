// Stand-in for androidx.core's PictureInPictureModeChangedInfo.
package unnamed;

public final class PictureInPictureModeChangedInfo {
    public final boolean a;

    public PictureInPictureModeChangedInfo(boolean inPictureInPictureMode) {
        this.a = inPictureInPictureMode;
    }
}
