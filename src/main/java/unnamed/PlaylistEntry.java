package unnamed;

/** A server playlist tile of the Categories screen: an M3U playlist with its image and category. */
public class PlaylistEntry {
    public String name;
    public String url;
    public String description;
    public String category;

    public PlaylistEntry(String name, String url, String description, String category) {
        this.name = name;
        this.url = url;
        this.description = description;
        this.category = category;
    }
}
