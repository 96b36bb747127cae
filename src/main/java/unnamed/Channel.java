package unnamed;

/** The playlist/channel model under the name the playlist list and the M3U loader use. */
public class Channel extends Playlist {
    public Channel() {
    }

    public Channel(String name, String category, String url, String logo) {
        super(name, category, url, logo);
    }
}
