package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

/**
 * The home list's diff callback between the shown matches and the newly filtered ones. Two rows are the same match
 * when FavoriteMatch.equals says so; their contents are the same when every field the card shows is equal.
 */
public final class DiffSequence extends DiffUtil.Callback {
    public final List<FavoriteMatch> oldList;
    public final List<FavoriteMatch> newList;

    /**
     * detectMoves: DiffResult pairs no moved rows, so a match that changes place arrives as a removal and an insertion. The
     * home list passes false.
     */
    public DiffSequence(List<FavoriteMatch> oldList, List<FavoriteMatch> newList, boolean detectMoves) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        return oldList.get(oldPosition).equals(newList.get(newPosition));
    }

    /** areItemsTheSame. */
    public boolean e(int oldPosition, int newPosition) {
        return areItemsTheSame(oldPosition, newPosition);
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        FavoriteMatch before = oldList.get(oldPosition);
        FavoriteMatch after = newList.get(newPosition);
        return Objects.equals(before.homeTeam, after.homeTeam)
                && Objects.equals(before.awayTeam, after.awayTeam)
                && Objects.equals(before.leagueName, after.leagueName)
                && Objects.equals(before.seasonName, after.seasonName)
                && Objects.equals(before.roundName, after.roundName)
                && Objects.equals(before.countryName, after.countryName)
                && Objects.equals(before.stadiumName, after.stadiumName)
                && Objects.equals(before.kickoffTime, after.kickoffTime)
                && Objects.equals(before.scoreText, after.scoreText)
                && Objects.equals(before.statusText, after.statusText)
                && before.goalCount == after.goalCount;
    }
}
