// Stand-in for media3's DrmSessionEventListener.
package unnamed;

public interface DrmEventListener {
    void onDrmSessionError(int windowIndex, MediaPeriodKey mediaPeriodId, Exception error);
}
