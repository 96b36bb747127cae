/*
 * Serializable match record in which two records are equal when they pair the same two teams,
 * ignoring case and home/away order, and kick off within two hours of each other. hashCode uses
 * only the lower-cased, order-normalised team names, so equal records share a hash whatever their
 * kickoffs.
 */
package unnamed;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class FavoriteMatch implements Serializable {
    public List goalEvents;
    public String matchId;
    public String roundName;
    public String kickoffTime;
    public String leagueName;
    public String stadiumName;
    public String scoreText;
    public int goalCount;
    public String homeTeam;
    public String awayTeam;
    public String seasonName;
    public String statusText;
    public String countryName;

    @Override
    public final boolean equals(Object other) {
        String away = this.awayTeam;
        String home = this.homeTeam;

        if (this == other) {
            return true;
        }

        // If this record's home or away name is null, equals can only return true through the
        // identity check above.
        if ((other != null) && (FavoriteMatch.class == other.getClass())) {
            FavoriteMatch match = (FavoriteMatch) other;

            String otherAway = match.awayTeam;
            String otherHome = match.homeTeam;
            // Same pairing in either order, kicking off within two hours of each other
            if (home != null && away != null
                    && (home.equalsIgnoreCase(otherHome) && away.equalsIgnoreCase(otherAway)
                    || home.equalsIgnoreCase(otherAway) && away.equalsIgnoreCase(otherHome))) {
                try {
                    // Both kickoff strings must parse with this pattern, and a ParseException
                    // makes the records unequal. Kickoffs at 18:00:00 and 20:00:00 on the same day
                    // differ by exactly 7,200,000 ms and still match; 20:00:01 does not.
                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                    Date date1 = dateFormat.parse(this.kickoffTime);
                    Date date2 = dateFormat.parse(match.kickoffTime);

                    if (Math.abs(date1.getTime() - date2.getTime()) <= 7200000L) {
                        return true;
                    }
                } catch (ParseException e) {
                }
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        List<String> teams = new ArrayList<>();
        teams.add(this.homeTeam);
        teams.add(this.awayTeam);
        String sortedTeams = "";
        // If either name is null, sortedTeams keeps its initial value, so every such record gets
        // the same hash.
        if ((teams.get(0) != null) && (teams.get(1) != null)) {
            // Sort team names alphabetically, ignoring case as equals does, to ensure "A vs B" hash
            // is same as "b vs a"
            if (teams.get(0).compareToIgnoreCase(teams.get(1)) < 0) {
                sortedTeams = teams.get(0) + teams.get(1);
            } else {
                sortedTeams = teams.get(1) + teams.get(0);
            }
        }
        // Home "beta" with away "Alpha" sorts to "Alphabeta" and hashes "alphabeta", the same as
        // home "ALPHA" with away "Beta".
        return Objects.hash(sortedTeams.toLowerCase());
    }
}
