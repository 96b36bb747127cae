// Stand-in for media3's Player.Listener.
package unnamed;

import java.util.List;

/**
 * Every method here must be implemented, while Player.Listener gives each one a default empty
 * body.
 */
public interface PlayerListener {
    void E(MediaItemHolder mediaItem, int reason);

    void z(PlaybackParameters value);

    void e(MediaMetadata mediaMetadata);

    void k(Tracks tracks);

    void I(CueGroup cueGroup);

    void B(Metadata metadata);

    void s(List cues);
}
