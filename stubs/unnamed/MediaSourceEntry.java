// Stand-in for media3's MediaSourceHolderSnapshot (renamed PlaylistEntry in SwitchRunnable kind 13).
package unnamed;

public final class MediaSourceEntry {
    public MediaTimeline timeline;
}
