package unnamed;

import java.util.List;

/** The match list shown when a card was opened, handed to the screens that open after it. */
public final class MatchStore {
    public static List<FavoriteMatch> matches;

    private MatchStore() {
    }
}
