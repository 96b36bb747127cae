// Stand-in for media3's MediaMetricsListener: manager is its platform PlaybackSession.
package unnamed;

import android.media.metrics.PlaybackSession;

public final class AnalyticsReporter {
    public PlaybackSession manager;
}
