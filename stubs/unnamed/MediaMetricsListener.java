// Stand-in for media3's MediaMetricsListener: manager is its platform PlaybackSession; o, y, z and w are the counters
// TaskDispatcher writes.
package unnamed;

import android.media.metrics.PlaybackSession;

public final class MediaMetricsListener {
    public PlaybackSession manager;
    public PlaybackException o;
    public int y;
    public int z;
    public int w;
}
