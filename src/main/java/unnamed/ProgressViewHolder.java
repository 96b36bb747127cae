package unnamed;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A match card (item_match_card). MatchListAdapter.onCreateViewHolder looks up the views; the live, upcoming and
 * ended panels are shown one at a time.
 */
public final class ProgressViewHolder extends ItemViewHolder {
    public TextView leagueText;
    public ImageView sportIcon;
    public ImageView team1Logo;
    public TextView team1Name;
    public ImageView team2Logo;
    public TextView team2Name;
    public View liveViews;
    public View upcomingViews;
    public View endedViews;
    /** Live panel: "Live" or "PAUSED", and the running match clock. */
    public TextView statusText;
    public TextView matchTime;
    /** Upcoming panel: kickoff time, day, and the "Starts in ..." line. */
    public TextView upcomingTime;
    public TextView matchDate;
    public TextView matchInfo;
    public View hotTag;
    /** The live or upcoming timer last started on this card. */
    public CountDownTimer timer;

    public ProgressViewHolder(View view) {
        super(view);
    }
}
