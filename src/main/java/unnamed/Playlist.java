package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One playlist or channel. A user playlist keeps its type ("M3U"/"STALKER") in category and its
 * MAC in logo; a channel keeps its group in category and its image URL in logo. Channel is the
 * same model under the name the playlist screens use.
 */
public class Playlist implements Serializable {
    public int id;
    public String name;
    public String category;
    public String url;
    public String logo;
    public String deviceId;
    public String serial;
    public ArrayList channels;
    public ArrayList groups;

    public Playlist() {
    }

    public Playlist(String name, String category, String url, String logo) {
        this.name = name;
        this.category = category;
        this.url = url;
        this.logo = logo;
    }
}
