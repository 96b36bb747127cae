package unnamed;

import java.io.Serializable;

/** One stream of a match (FavoriteMatch.goalEvents): a link or link code, and its label. */
public class PlaylistItem implements Serializable {
    public String link;
    public String title;
}
