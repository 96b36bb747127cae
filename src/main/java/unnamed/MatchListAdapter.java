/*
 * Binds a list of FavoriteMatch items to match cards in a RecyclerView, choosing live, upcoming or
 * ended views from each item's status and score text. Kickoff strings, either epoch seconds or
 * Dhaka-time date strings, are turned into times, dates and countdowns by the static helpers. Live
 * and upcoming cards can run CountDownTimers, kept both in two maps keyed by match id and on the
 * holder. Each bind cancels a match's old timers first, and a recycle does so when its item can
 * still be found. Filtering swaps in a new list, favourites live in SharedPreferences, and
 * openPlayer starts the player, through an ad screen when one is due.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.obrarex.footfy.AdActivity;
import com.obrarex.footfy.MainActivity;
import com.obrarex.footfy.PlayerActivity;
import com.obrarex.footfy.R;
import com.obrarex.footfy.others.MyApp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Pattern;

public final class MatchListAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    public final MainActivity mainActivity;
    /**
     * Map passed in by the caller. A null argument is replaced by an empty HashMap, so the field
     * is never null.
     */
    public final Map cache;
    /**
     * Running pre-kickoff timers keyed by matchId. Each bind runs cancelTimers before any new
     * timer is put here. Two items that share a matchId therefore share one slot, and binding the
     * second cancels the first one's timer.
     */
    public final HashMap upcomingTimers = new HashMap<>();
    /**
     * Running elapsed-time timers for live matches, keyed by matchId in the same way.
     */
    public final HashMap liveTimers = new HashMap<>();
    public final Context context;

    /**
     * The list currently shown. The filter method replaces it, so it may be a filtered copy rather
     * than the list given to the constructor. Its elements are cast to FavoriteMatch wherever they
     * are read.
     */
    public List matches;

    public MatchListAdapter(Context context, ArrayList matches, MainActivity activity, HashMap cache) {
        this.context = context;
        this.matches = matches;
        this.mainActivity = activity;
        this.cache = cache != null ? cache : new HashMap();
        // Stable ids make RecyclerView key items by getItemId, so that method must give the same
        // id for the same match across rebinds.
        setHasStableIds(true);
    }

    /**
     * Formats a kickoff as a 12-hour Dhaka clock time; for example, 19:05 in Dhaka gives "07:05
     * PM". Null, blank or unparsable input, and any exception, give "00:00".
     */
    public static String formatKickoffTime(String kickoffTime) {
        if (kickoffTime == null || kickoffTime.trim().isEmpty()) return "00:00";
        try {
            long timestampMillis = -1;
            String trimmedTime = kickoffTime.trim();
            // Only unsigned digit strings take the epoch-seconds path. An input of "-5" fails the
            // pattern, then fails date parsing, and so gives "00:00".
            if (trimmedTime.matches(NUMERIC_PATTERN.pattern())) {
                long seconds = Long.parseLong(trimmedTime);
                timestampMillis = seconds * 1000L;
            } else {
                // A new SimpleDateFormat is built on each call. The class is not thread-safe, so a
                // single shared instance would need locking.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                sdf.setTimeZone(TimeZone.getTimeZone("Asia/Dhaka"));
                Date d = sdf.parse(trimmedTime);
                if (d != null) timestampMillis = d.getTime();
            }
            if (timestampMillis != -1) {
                SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.US);
                timeFormat.setTimeZone(TimeZone.getTimeZone("Asia/Dhaka"));
                return timeFormat.format(new Date(timestampMillis)).toUpperCase();
            }
        } catch (Exception ignored) {}
        return "00:00";
    }


    /**
     * Matches strings of one or more ASCII digits. Callers pass its pattern text to
     * String.matches, which compiles it again on each call.
     */
    public static final Pattern NUMERIC_PATTERN = Pattern.compile("^\\d+$");

    // Numeric values are epoch seconds; anything else is read as a Dhaka-time date string.
    public static long parseTimestampMillis(String kickoffTime) {
        // Returns -1 for null, blank or unparsable input, and callers treat -1 as no usable time.
        if (kickoffTime == null || kickoffTime.trim().isEmpty()) return -1;
        try {
            String trimmedTime = kickoffTime.trim();
            try {
                // Long.parseLong also accepts a leading sign, so "-5" gives -5000 here, whereas
                // formatKickoffTime and formatKickoffDate reject it through NUMERIC_PATTERN. A
                // digit string too long for a long throws, falls through to date parsing, fails
                // there as well and returns -1.
                long seconds = Long.parseLong(trimmedTime);
                return seconds * 1000L;
            } catch (NumberFormatException ignored) {}

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone("Asia/Dhaka"));
            Date d = sdf.parse(trimmedTime);
            return (d != null) ? d.getTime() : -1;
        } catch (Exception ignored) {}
        return -1;
    }

    public static void setCountdownText(TextView textView, long millis) {
        // Shows milliseconds as a clock, adding hours only when they are nonzero. For example,
        // 3,725,000 ms is 3725 s and gives "01:02:05", while 125,000 ms gives "02:05". Any
        // remainder under one second is dropped.
        long totalSeconds = millis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        if (hours > 0) {
            textView.setText(String.format("%02d:%02d:%02d", hours, minutes, seconds));
        } else {
            textView.setText(String.format("%02d:%02d", minutes, seconds));
        }
    }

    public static void setStartsInText(TextView textView, long millis) {
        long totalSeconds = millis / 1000;
        long days = totalSeconds / 86400;
        // This is the total number of hours, not the remainder after days. It is shown only when
        // days is 0, so it stays below 24 there.
        long hours = totalSeconds / 3600;
        // For example, 90,000,000 ms is 90,000 s, which is 1 day and gives "Starts in 1 day",
        // while 7,200,000 ms gives "Starts in 2 hours". Anything under an hour would read "Starts
        // in 0 hours", but updateMatchUI only calls this for more than an hour.
        if (days > 0) {
            String dayLabel = (days == 1) ? " day" : " days";
            textView.setText("Starts in " + days + dayLabel);
        } else {
            String hourLabel = (hours == 1) ? " hour" : " hours";
            textView.setText("Starts in " + hours + hourLabel);
        }
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_match_card, parent, false);
        // Views are looked up once per holder here, so each bind reuses the cached references.
        ProgressViewHolder holder = new ProgressViewHolder(view);
        holder.leagueText = view.findViewById(R.id.tv_league);
        holder.sportIcon = view.findViewById(R.id.iv_sport_icon);
        holder.team1Logo = view.findViewById(R.id.iv_team1_logo);
        holder.team1Name = view.findViewById(R.id.tv_team1_name);
        holder.team2Logo = view.findViewById(R.id.iv_team2_logo);
        holder.team2Name = view.findViewById(R.id.tv_team2_name);
        holder.liveViews = view.findViewById(R.id.ll_live_views);
        holder.upcomingViews = view.findViewById(R.id.ll_upcoming_views);
        holder.endedViews = view.findViewById(R.id.ll_ended_views);
        holder.statusText = view.findViewById(R.id.tv_match_status_text);
        holder.matchTime = view.findViewById(R.id.tv_match_time);
        holder.upcomingTime = view.findViewById(R.id.tv_upcoming_time);
        holder.matchDate = view.findViewById(R.id.tv_match_date);
        holder.matchInfo = view.findViewById(R.id.tv_match_info);
        holder.hotTag = view.findViewById(R.id.hot_tag);
        return holder;
    }


    @Override
    public final void onBindViewHolder(ItemViewHolder genericHolder, int position) {
        ProgressViewHolder holder = (ProgressViewHolder) genericHolder;
        // Elements are assumed to be FavoriteMatch, and any other type throws ClassCastException
        // here.
        FavoriteMatch m = (FavoriteMatch) matches.get(position);

        String matchId = m.matchId;
        String league = m.seasonName;

        // Stops any timer already running for this match before a new one may be started, so
        // notifyDataSetChanged cannot leave two timers on one match. The card's own timer stops too,
        // as it may still run for the match the card showed before.
        cancelTimers(matchId);
        if (holder.timer != null) holder.timer.cancel();

        // A null leagueName falls back to "General". The trimmed value only picks the sport label,
        // while seasonName is what appears after the separator.
        String finalLeague = (m.leagueName != null ? m.leagueName : "General").trim();

        // The sport icon is loaded from the URL held in roundName, through the adapter's own
        // context rather than the application context the logos use.
        Glide.with(context).load(m.roundName).into(holder.sportIcon);

        // Only a goalCount of exactly 2 shows the hot tag. The else branch is needed because a
        // recycled card may still be showing the tag.
        if (m.goalCount == 2) {
            holder.hotTag.setVisibility(View.VISIBLE);
        } else {
            holder.hotTag.setVisibility(View.GONE);
        }

        holder.leagueText.setText(formatLeague(finalLeague, league));
        holder.team1Name.setText(m.homeTeam);
        holder.team2Name.setText(m.awayTeam);

        // Selecting the names lets them scroll as a marquee when the layout sets ellipsize to
        // marquee.
        holder.team1Name.setSelected(true);
        holder.team2Name.setSelected(true);

        // The countryName and stadiumName fields carry the home and away logo URLs.
        loadLogos(m.countryName, m.stadiumName, holder);

        // This runs after cancelTimers above, so any timer it starts is the only one kept for this
        // match.
        updateMatchUI(m, holder);

        holder.itemView.setOnFocusChangeListener(new FocusChangeListener(5));

        // Listeners are set on every bind so they capture the current item, not the one a recycled
        // card showed before.
        holder.itemView.setOnClickListener(new SwitchClickListener(this, 6, m));

        holder.itemView.setOnLongClickListener(new LongClickHandler(this, m, 1));
    }

    /**
     * Picks a sport label from keywords in the lowercased league name and returns "Label |
     * seasonName". Branches are tested in order and the first match wins, so a name containing
     * both "cricket" and "football" gets the Cricket label. A name with no keyword keeps its own
     * trimmed text as the label.
     */
    private String formatLeague(String finalLeague, String originalLeague) {
        if (finalLeague.toLowerCase().trim().contains("cricket")) return "Cricket" + " | " + originalLeague;
        else if (finalLeague.toLowerCase().trim().contains("football") || finalLeague.toLowerCase().trim().contains("soccer") || finalLeague.toLowerCase().trim().contains("epl") || finalLeague.toLowerCase().trim().contains("premier league") || finalLeague.toLowerCase().trim().contains("la liga") || finalLeague.toLowerCase().trim().contains("bundesliga") || finalLeague.toLowerCase().trim().contains("serie a") || finalLeague.toLowerCase().trim().contains("ligue 1") || finalLeague.toLowerCase().trim().contains("champions league") || finalLeague.toLowerCase().trim().contains("uefa") || finalLeague.toLowerCase().trim().contains("fifa") || finalLeague.toLowerCase().trim().contains("world cup"))
            return "Football | " + originalLeague;
        else if (finalLeague.toLowerCase().trim().contains("tennis") || finalLeague.toLowerCase().trim().contains("wimbledon") || finalLeague.toLowerCase().trim().contains("us open") || finalLeague.toLowerCase().trim().contains("french open") || finalLeague.toLowerCase().trim().contains("australian open") || finalLeague.toLowerCase().trim().contains("atp") || finalLeague.toLowerCase().trim().contains("wta"))
            return "Tennis | " + originalLeague;
        else if (finalLeague.toLowerCase().trim().contains("basketball") || finalLeague.toLowerCase().trim().contains("nba") || finalLeague.toLowerCase().trim().contains("wnba") || finalLeague.toLowerCase().trim().contains("fiba"))
            return "Basketball" + " | " + originalLeague;
        else if (finalLeague.toLowerCase().trim().contains("baseball") || finalLeague.toLowerCase().trim().contains("mlb"))
            return "Baseball" + " | " + originalLeague;
        else if (finalLeague.toLowerCase().trim().contains("badminton") || finalLeague.toLowerCase().trim().contains("bwf"))
            return "Badminton" + " | " + originalLeague;
        else if (finalLeague.toLowerCase().trim().contains("boxing") || finalLeague.toLowerCase().trim().contains("mma") || finalLeague.toLowerCase().trim().contains("ufc") || finalLeague.toLowerCase().trim().contains("combat") || finalLeague.toLowerCase().trim().contains("kickboxing") || finalLeague.toLowerCase().trim().contains("muay thai") || finalLeague.toLowerCase().trim().contains("wrestling") || finalLeague.toLowerCase().trim().contains("wwe") || finalLeague.toLowerCase().trim().contains("aew") || finalLeague.toLowerCase().trim().contains("bjj"))
            return "Combat" + " | " + originalLeague;
        else if (finalLeague.toLowerCase().trim().contains("racing") || finalLeague.toLowerCase().trim().contains("f1") || finalLeague.toLowerCase().trim().contains("formula") || finalLeague.toLowerCase().trim().contains("motogp") || finalLeague.toLowerCase().trim().contains("nascar") || finalLeague.toLowerCase().trim().contains("indycar") || finalLeague.toLowerCase().trim().contains("superbike") || finalLeague.toLowerCase().trim().contains("rally") || finalLeague.toLowerCase().trim().contains("wrc") || finalLeague.toLowerCase().trim().contains("moto"))
            return "Racing" + " | " + originalLeague;
        else if (finalLeague.toLowerCase().trim().contains("golf") || finalLeague.toLowerCase().trim().contains("pga") || finalLeague.toLowerCase().trim().contains("masters") || finalLeague.toLowerCase().trim().contains("lpga"))
            return "Golf" + " | " + originalLeague;
        else if (finalLeague.toLowerCase().trim().contains("hockey") || finalLeague.toLowerCase().trim().contains("nhl") || finalLeague.toLowerCase().trim().contains("field hockey") || finalLeague.toLowerCase().trim().contains("ice hockey"))
            return "Hockey" + " | " + originalLeague;
        else if (finalLeague.toLowerCase().trim().contains("volleyball") || finalLeague.toLowerCase().trim().contains("beach volleyball") || finalLeague.toLowerCase().trim().contains("fivb"))
            return "Volleyball" + " | " + originalLeague;
        else if (finalLeague.toLowerCase().trim().contains("rugby") || finalLeague.toLowerCase().trim().contains("six nations") || finalLeague.toLowerCase().trim().contains("super rugby") || finalLeague.toLowerCase().trim().contains("nrl"))
            return "Rugby" + " | " + originalLeague;
        else if (finalLeague.toLowerCase().trim().contains("snooker") || finalLeague.toLowerCase().trim().contains("billiards") || finalLeague.toLowerCase().trim().contains("pool") || finalLeague.toLowerCase().trim().contains("wpbsa"))
            return "Snooker" + " | " + originalLeague;
        else if (finalLeague.toLowerCase().trim().contains("table tennis") || finalLeague.toLowerCase().trim().contains("ping pong") || finalLeague.toLowerCase().trim().contains("ittf"))
            return "Table Tennis" + " | " + originalLeague;
        else if (finalLeague.toLowerCase().trim().contains("kabaddi") || finalLeague.toLowerCase().trim().contains("pkl"))
            return "Kabaddi" + " | " + originalLeague;
        else if (finalLeague.toLowerCase().trim().contains("athletics") || finalLeague.toLowerCase().trim().contains("track") || finalLeague.toLowerCase().trim().contains("marathon") || finalLeague.toLowerCase().trim().contains("swimming") || finalLeague.toLowerCase().trim().contains("gymnastics") || finalLeague.toLowerCase().trim().contains("olympics") || finalLeague.toLowerCase().trim().contains("archery") || finalLeague.toLowerCase().trim().contains("shooting") || finalLeague.toLowerCase().trim().contains("equestrian") || finalLeague.toLowerCase().trim().contains("fencing"))
            return "Olympics" + " | " + originalLeague;
        else if (finalLeague.toLowerCase().trim().contains("esport") || finalLeague.toLowerCase().trim().contains("gaming") || finalLeague.toLowerCase().trim().contains("dota") || finalLeague.toLowerCase().trim().contains("csgo") || finalLeague.toLowerCase().trim().contains("valorant") || finalLeague.toLowerCase().trim().contains("lol"))
            return "Esports" + " | " + originalLeague;
        else if (finalLeague.toLowerCase().trim().contains("american football") || finalLeague.toLowerCase().trim().contains("nfl") || finalLeague.toLowerCase().trim().contains("super bowl") || finalLeague.toLowerCase().trim().contains("ncaa"))
            return "NFL" + " | " + originalLeague;
        else if (finalLeague.toLowerCase().trim().contains("handball") || finalLeague.toLowerCase().trim().contains("ihf"))
            return "Handball" + " | " + originalLeague;
        else if (finalLeague.toLowerCase().trim().contains("cycling") || finalLeague.toLowerCase().trim().contains("tour de france") || finalLeague.toLowerCase().trim().contains("uci") || finalLeague.toLowerCase().trim().contains("velodrome"))
            return "Cycling" + " | " + originalLeague;
        else if (finalLeague.toLowerCase().trim().contains("news") || finalLeague.toLowerCase().trim().contains("highlight") || finalLeague.toLowerCase().trim().contains("show") || finalLeague.toLowerCase().trim().contains("documentary"))
            return "Sports TV" + " | " + originalLeague;
        else return finalLeague + " | " + originalLeague;
    }

    /**
     * Trims each logo URL and encodes spaces as %20 before loading, and passes a null URL through
     * unchanged. Both requests use the application context, so they follow the app's lifecycle
     * rather than an activity's. They cache both original and transformed images on disk and show
     * logo1 until the image loads.
     */
    private void loadLogos(String homeLogoUrl, String awayLogoUrl, ProgressViewHolder holder) {
        String homeUrl = homeLogoUrl != null ? homeLogoUrl.trim().replaceAll(" ", "%20") : homeLogoUrl;
        String awayUrl = awayLogoUrl != null ? awayLogoUrl.trim().replaceAll(" ", "%20") : awayLogoUrl;
        DiskCacheStrategy cacheStrategy = DiskCacheStrategy.ALL;

        // Each logo is centre-cropped and then passed through LogoTransformation.
        GlideRequest placeholder = (GlideRequest) Glide.with(context.getApplicationContext()).load(homeUrl).placeholder(R.drawable.logo1);
        ((GlideRequest) placeholder.centerCrop().diskCacheStrategy(cacheStrategy).transform(new LogoTransformation())).into(holder.team1Logo);

        GlideRequest awayGlideRequest = (GlideRequest) Glide.with(context.getApplicationContext()).load(awayUrl).placeholder(R.drawable.logo1);
        ((GlideRequest) awayGlideRequest.centerCrop().diskCacheStrategy(cacheStrategy).transform(new LogoTransformation())).into(holder.team2Logo);
    }

    /**
     * Chooses one of three view groups from the upper-cased status and score text. LIVE is tested
     * first, so a LIVE status wins over UPCOMING in the score. Anything matching neither test,
     * including null text, shows the ended views. Every branch sets all three visibilities because
     * the card may be recycled from another state.
     */
    private void updateMatchUI(FavoriteMatch m, ProgressViewHolder holder) {
        String rawStatus = (m.statusText != null) ? m.statusText.toUpperCase() : "";
        String rawScore = (m.scoreText != null) ? m.scoreText.toUpperCase() : "";
        String timestamp = m.kickoffTime;
        String matchId = m.matchId;

        if (rawStatus.contains("LIVE") || rawScore.contains("LIVE") || rawScore.contains("ONGOING")) {
            TextView statusText = holder.statusText;
            TextView matchTime = holder.matchTime;

            holder.liveViews.setVisibility(View.VISIBLE);
            holder.upcomingViews.setVisibility(View.GONE);
            holder.endedViews.setVisibility(View.GONE);

            // A paused live match shows a fixed "--:--" and starts no timer.
            if (rawScore.contains("PAUSED")) {
                statusText.setText("PAUSED");
                statusText.setTextColor(Color.parseColor("#E91E63"));
                matchTime.setText("--:--");
            } else {
                statusText.setText("Live");
                statusText.setTextColor(Color.parseColor("#E91E63"));

                try {
                    // The live clock shows time elapsed since kickoff. When the kickoff cannot be
                    // parsed, the raw string is formatted instead: by MainActivity.formatMatchTime
                    // when an activity was given, otherwise by formatKickoffTime.
                    long startTimeMillis = parseTimestampMillis(timestamp);
                    if (startTimeMillis == -1) {
                        if (mainActivity != null) matchTime.setText(MainActivity.formatMatchTime(timestamp));
                        else matchTime.setText(formatKickoffTime(timestamp));
                    } else {
                        long currentTime = System.currentTimeMillis();
                        // Elapsed time is clamped at zero, so a kickoff still in the future shows
                        // "00:00" rather than a negative count. For example, a kickoff 95 s ago
                        // gives 95,000 ms and "01:35".
                        long elapsed = Math.max(0, currentTime - startTimeMillis);
                        setCountdownText(matchTime, elapsed);

                        // The elapsed value is passed in a one-element array, so any code holding
                        // the array can change it in place.
                        long[] elapsedArr = {elapsed};
                        CountDownTimer liveTimer = new LiveCountdownTimer(this, elapsedArr, holder).start();
                        // The timer is kept both by match id, for cancelTimers, and on the holder,
                        // for the next bind of this card.
                        liveTimers.put(matchId, liveTimer);
                        holder.timer = liveTimer;
                    }
                } catch (Exception e) {
                    // Any exception in this block leaves the clock at "00:00".
                    matchTime.setText("00:00");
                }
            }
        } else if (rawStatus.contains("UPCOMING") || rawScore.contains("UPCOMING") || rawScore.contains("TIMED")) {
            TextView upcomingHeader = holder.matchInfo;

            holder.liveViews.setVisibility(View.GONE);
            holder.upcomingViews.setVisibility(View.VISIBLE);
            holder.endedViews.setVisibility(View.GONE);

            // Time and date text are set before the countdown logic, so they still show if that
            // logic throws.
            holder.upcomingTime.setText(formatKickoffTime(timestamp));
            holder.matchDate.setText(formatKickoffDate(timestamp));

            try {
                long startTime = parseTimestampMillis(timestamp);
                // An unparsable kickoff gets generic text and no timer.
                if (startTime == -1) {
                    upcomingHeader.setText("Match Starting Soon");
                } else {
                    long diff = startTime - System.currentTimeMillis();
                    // A kickoff at or before now, while the status still says upcoming, reads
                    // "Starting Soon".
                    if (diff <= 0) {
                        upcomingHeader.setText("Starting Soon");
                    } else {
                        // More than one hour (3,600,000 ms) away shows a coarse day or hour text
                        // with no timer. Within an hour, a per-card timer runs.
                        if (diff > 60 * 60 * 1000) {
                            setStartsInText(upcomingHeader, diff);
                        } else {
                            // Shows minutes and seconds to kickoff; for example, 150,000 ms is 150
                            // s and gives "Starts in 02:30 min".
                            upcomingHeader.setText(String.format("Starts in %02d:%02d min", (diff / 1000) / 60, (diff / 1000) % 60));
                            // AdTimer runs for the remaining time and is stored like the live
                            // timer, so a rebind or recycle can cancel it.
                            CountDownTimer upcomingTimer = new AdTimer(this, diff, holder).start();
                            upcomingTimers.put(matchId, upcomingTimer);
                            holder.timer = upcomingTimer;
                        }
                    }
                }
            } catch (Exception e) {
                upcomingHeader.setText("Upcoming");
            }
        } else {
            holder.upcomingViews.setVisibility(View.GONE);
            holder.liveViews.setVisibility(View.GONE);
            holder.endedViews.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Labels the kickoff day as "Today", "Tomorrow" or a "dd MMM" date such as "05 Mar". Null,
     * blank or unparsable input, and any exception, give "Upcoming". Parsing follows
     * formatKickoffTime: digit-only text is read as epoch seconds, and other text as a Dhaka-time
     * date string.
     */
    static String formatKickoffDate(String kickoffTime) {
        if (kickoffTime == null || kickoffTime.trim().isEmpty()) return "Upcoming";

        try {
            long timestampMillis = -1;

            String trimmedTime = kickoffTime.trim();
            if (trimmedTime.matches(NUMERIC_PATTERN.pattern())) {
                long seconds = Long.parseLong(trimmedTime);
                timestampMillis = seconds * 1000L;
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                sdf.setTimeZone(TimeZone.getTimeZone("Asia/Dhaka"));
                Date d = sdf.parse(trimmedTime);
                if (d != null) {
                    timestampMillis = d.getTime();
                }
            }

            if (timestampMillis != -1) {
                // Calendar.getInstance uses the device's default time zone. The day comparison and
                // the "dd MMM" output are therefore in that zone, not in Dhaka time.
                Calendar today = Calendar.getInstance();
                Calendar matchDate = Calendar.getInstance();

                matchDate.setTimeInMillis(timestampMillis);

                today.setTimeInMillis(System.currentTimeMillis());


                if (matchDate.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                        matchDate.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                    return "Today";
                }

                // Tomorrow is today plus one day through Calendar.add, which rolls the year over.
                // A match on the first day of a year, seen on the last day of the year before,
                // still reads "Tomorrow".
                Calendar tomorrow = Calendar.getInstance();
                tomorrow.setTimeInMillis(today.getTimeInMillis());
                tomorrow.add(Calendar.DAY_OF_YEAR, 1);

                if (matchDate.get(Calendar.YEAR) == tomorrow.get(Calendar.YEAR) &&
                        matchDate.get(Calendar.DAY_OF_YEAR) == tomorrow.get(Calendar.DAY_OF_YEAR)) {
                    return "Tomorrow";
                }

                // Only dates other than today and tomorrow reach this format, and the year is not
                // shown.
                SimpleDateFormat outputFormat = new SimpleDateFormat("dd MMM", Locale.US);
                return outputFormat.format(new Date(timestampMillis));
            }
        } catch (Exception ignored) {
        }
        return "Upcoming";
    }

    /**
     * Stops and forgets any upcoming or live timer stored for the match id, and does nothing for
     * an id with no entries. Both maps are checked because a match may have changed state between
     * binds.
     */
    public final void cancelTimers(String matchId) {
        HashMap map = upcomingTimers;
        CountDownTimer existingTimer = (CountDownTimer) map.get(matchId);
        if (existingTimer != null) {
            existingTimer.cancel();
            map.remove(matchId);
        }

        HashMap map2 = liveTimers;
        CountDownTimer existingLiveTimer = (CountDownTimer) map2.get(matchId);
        if (existingLiveTimer != null) {
            existingLiveTimer.cancel();
            map2.remove(matchId);
        }
    }

    @Override
    public final long getItemId(int position) {
        try {
            // Keeps only the digits of matchId, so "m-102a" gives 102. An id with no digits leaves
            // "", which throws, as does one too long for a long or a null matchId. In those cases
            // the position is used instead.
            return Long.parseLong(((FavoriteMatch) matches.get(position)).matchId.replaceAll("[^0-9]", ""));
        } catch (Exception e) {
            return position;
        }
    }

    @Override
    public final void onViewRecycled(ItemViewHolder genericHolder) {
        ProgressViewHolder holder = (ProgressViewHolder) genericHolder;
        int position = holder.getAdapterPosition();

        // A holder whose position is no longer valid cannot be matched to its item. Its timer then
        // stays until the card or that match is bound again.
        if (position != RecyclerView.NO_POSITION && position < matches.size()) {
            FavoriteMatch matchItem = (FavoriteMatch) matches.get(position);
            cancelTimers(matchItem.matchId);
        }

        // Scale is reset so a card reused for another item does not keep a scale set on it while
        // it was shown.
        holder.itemView.setScaleX(1.0f);
        holder.itemView.setScaleY(1.0f);
    }

    @Override
    public final int getItemCount() {
        return matches.size();
    }

    /**
     * Keeps the items whose home or away team name contains the query, ignoring case, and shows
     * them in place of the current list. Items with a null team name are dropped. An empty or
     * blank query keeps every item that has both names set. The sourceList itself is not changed.
     */
    public final void filter(String query, ArrayList<FavoriteMatch> sourceList) {
        ArrayList<FavoriteMatch> filteredList = new ArrayList<>();
        String lowerCaseQuery = query.toLowerCase().trim();
        Iterator iterator = sourceList.iterator();
        while (iterator.hasNext()) {
            FavoriteMatch item = (FavoriteMatch) iterator.next();
            String homeTeam = item.homeTeam;
            String awayTeam = item.awayTeam;
            if (homeTeam != null && awayTeam != null && (homeTeam.toLowerCase().contains(lowerCaseQuery) || awayTeam.toLowerCase().contains(lowerCaseQuery))) {
                filteredList.add(item);
            }
        }
        this.matches = filteredList;
        // A full refresh rebinds every visible card, and each bind cancels its match's old timers.
        notifyDataSetChanged();
    }

    /**
     * Reads the set of favourite teams, treating a missing set as empty. Names are compared
     * exactly, including case.
     */
    public final boolean isFavorite(String teamName) {
        return context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getStringSet("FAV_TEAMS_LIST", new HashSet()).contains(teamName);
    }

    public final void toggleFavorite(String teamName) {
        Context context = this.context;
        SharedPreferences prefs = context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE);
        Set<String> favSet = prefs.getStringSet("FAV_TEAMS_LIST", new HashSet<>());
        // The set returned by getStringSet must not be changed in place, so a copy is edited and
        // then written back.
        Set<String> updatedSet = new HashSet<>(favSet);
        if (updatedSet.contains(teamName)) {
            updatedSet.remove(teamName);
            Toast.makeText(context, teamName + " removed from Favorites", Toast.LENGTH_SHORT).show();
        } else {
            updatedSet.add(teamName);
            Toast.makeText(context, teamName + " added to Favorites! ⭐", Toast.LENGTH_SHORT).show();
        }
        // apply writes to disk in the background, but a later isFavorite call in this process
        // already sees the new set.
        prefs.edit().putStringSet("FAV_TEAMS_LIST", updatedSet).apply();
    }

    /**
     * The ad path is taken only when ads are on (the default when unset), an ad link is stored and
     * AdActivity.isCooldownOver agrees. Otherwise the player opens directly. A null league becomes
     * "General" only on the player path.
     */
    public final void openPlayer(FavoriteMatch m, String streamLink, ArrayList<String> allLinks, ArrayList<String> allNames) {
        Context context = this.context;
        SharedPreferences prefs = MyApp.getPrefs(context);
        // A missing ad_link reads as empty, which turns the ad path off. A missing ads_active flag
        // counts as true.
        String adLink = prefs.getString("ad_link", "");
        boolean adsEnabled = prefs.getBoolean("ads_active", true);

        boolean isAdReady = adsEnabled && !TextUtils.isEmpty(adLink) && AdActivity.isCooldownOver(context);

        // This is set before branching, so both paths publish the current, possibly filtered,
        // list.
        MatchStore.matches = this.matches;

        if (isAdReady) {
            String matchTitle = m.seasonName;
            String matchName = m.homeTeam + " VS " + m.awayTeam;
            // The link and name lists are copied before being handed on, so later changes to the
            // caller's lists do not reach the copies.
            ArrayList<String> screenSignedLinks = new ArrayList<>(allLinks);
            String adTextToPass = adLink;
            ArrayList<String> screenSignedNames = new ArrayList<>(allNames);
            String league = m.leagueName;
            AdActivity.launchAd(context, adTextToPass, matchTitle, matchName, streamLink, screenSignedLinks, screenSignedNames, league);
        } else {
            Intent intent = new Intent(context, PlayerActivity.class);
            String league = m.leagueName != null ? m.leagueName : "General";
            intent.putExtra("MATCH_TITLE", m.seasonName);
            MatchStore.matches = this.matches;
            intent.putExtra("CURRENT_CATEGORY", league);
            intent.putExtra("STREAM_LINK", streamLink);
            intent.putStringArrayListExtra("ALL_LINKS", new ArrayList<>(allLinks));
            intent.putStringArrayListExtra("ALL_NAMES", new ArrayList<>(allNames));
            intent.putExtra("START_IN_PIP", false);
            // NEW_TASK is required when an activity is started from a context that is not an
            // Activity, such as the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
