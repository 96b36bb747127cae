// Stand-in for media3's ExoPlayerImpl.
package unnamed;

import android.view.Surface;
import java.util.ArrayList;
import java.util.List;

public abstract class PlayerControl {
    public int pendingCount;
    public int pendingPosition;
    public boolean pendingReset;
    public PlaybackSnapshot playbackInfo;
    public int currentIndex;
    public long currentPosition;
    public final List<Object> playlistItems = new ArrayList<>();
    public final TimelinePeriod periodHolder = new TimelinePeriod();
    public DefaultAnalyticsCollector eventDispatcher;
    public MediaMetadata i0;

    public abstract void updatePlaybackInfo(PlaybackSnapshot playbackInfo, int timelineChangeReason, boolean positionDiscontinuity, int discontinuityReason, long discontinuityPositionMs, int mediaItemTransitionReason, boolean repeatCurrentMediaItem);

    public abstract void setVideoSurface(Surface surface);
}
