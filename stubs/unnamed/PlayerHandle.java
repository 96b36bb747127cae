// Stand-in for media3's Player as its analytics use it.
package unnamed;

public interface PlayerHandle {
    MediaTimeline getCurrentTimeline();
}
