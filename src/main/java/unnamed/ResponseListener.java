package unnamed;

import com.android.volley.ParseError;
import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Kind 8: the answer of live_match_v1.php. The plain JSON body {"matches": [...]} becomes the home list's matches, which
 * reach the fragment through SwitchRunnable kind 16; the live refresh then starts. Keys of each match:
 * id, home_team, away_team, league, title, sport_icon, home_logo, away_logo (image URLs), start_time
 * ("yyyy-MM-dd HH:mm:ss" Asia/Dhaka, or epoch seconds), score (LIVE, ONGOING, PAUSED, TIMED, UPCOMING, ENDED), status
 * (LIVE, UPCOMING, ENDED, FINISHED), hot (2 shows the hot tag) and streams ([{"title", "link"}]). A body that is not
 * such JSON takes the request's error path.
 */
public final class ResponseListener implements Response.Listener<String> {
    public final int kind;
    public final MatchListFragment fragment;
    /** The secret the request was made with; the plain JSON answer does not use it. */
    public final String payload;

    public ResponseListener(int kind, MatchListFragment fragment, String payload) {
        this.kind = kind;
        this.fragment = fragment;
        this.payload = payload;
    }

    @Override
    public void onResponse(String body) {
        ArrayList<FavoriteMatch> matches;
        try {
            matches = parseMatches(body);
        } catch (JSONException e) {
            new CategoryCallback(fragment).onErrorResponse(new ParseError(e));
            return;
        }
        fragment.requireActivity().runOnUiThread(new SwitchRunnable(fragment, 16, matches));
        fragment.handler.removeCallbacks(fragment.refreshRunnable);
        fragment.handler.postDelayed(fragment.refreshRunnable, RefreshRunnable.INTERVAL_MS);
    }

    static ArrayList<FavoriteMatch> parseMatches(String body) throws JSONException {
        JSONArray array = new JSONObject(body).getJSONArray("matches");
        ArrayList<FavoriteMatch> matches = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            FavoriteMatch match = new FavoriteMatch();
            match.matchId = json.optString("id", "");
            match.homeTeam = json.optString("home_team", "");
            match.awayTeam = json.optString("away_team", "");
            match.leagueName = json.optString("league", "");
            match.seasonName = json.optString("title", "");
            match.roundName = json.optString("sport_icon", "");
            match.countryName = json.optString("home_logo", "");
            match.stadiumName = json.optString("away_logo", "");
            match.kickoffTime = json.optString("start_time", "");
            match.scoreText = json.optString("score", "");
            match.statusText = json.optString("status", "");
            match.goalCount = json.optInt("hot", 0);
            ArrayList<PlaylistItem> streams = new ArrayList<>();
            JSONArray links = json.optJSONArray("streams");
            for (int j = 0; links != null && j < links.length(); j++) {
                JSONObject link = links.getJSONObject(j);
                PlaylistItem item = new PlaylistItem();
                item.title = link.optString("title", "");
                item.link = link.optString("link", "");
                streams.add(item);
            }
            match.goalEvents = streams;
            matches.add(match);
        }
        return matches;
    }
}
