// Stand-in for media3's ExoPlayerImplInternal.PlaybackInfoUpdate.
package unnamed;

public final class PlaylistUpdate {
    public int delta;
    public boolean hasPosition;
    public int position;
    public Object periodInfo;
}
