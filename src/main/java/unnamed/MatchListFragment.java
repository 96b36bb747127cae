/*
 * Shows a list of sports matches and narrows it by two independent filters: a status strip (all,
 * live, upcoming, recent, plus favourites) and a row of sport category chips. loadMatches checks
 * the network, shows a loading shimmer and sends a POST request through a Volley queue. allMatches
 * holds every loaded match, and matches holds the subset on screen, which the adapter shares.
 * applyFilters rebuilds matches from allMatches, works out a diff against what was shown and sends
 * per-item changes to the adapter. updateLiveStatuses rewrites statuses as start times pass, and
 * updateCategoryCounts fills the badges that applyFilters reads to hide empty categories.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.Gson;
import com.google.android.material.button.MaterialButton;
import com.obrarex.footfy.MainActivity;
import com.obrarex.footfy.R;
import com.obrarex.footfy.others.AppSecurity;
import com.obrarex.footfy.others.MyApp;
import com.obrarex.footfy.others.SecurityHelper;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * View fields are bound once in onCreateView, and the lists, queue and handler are created in
 * onViewCreated, so the other methods here rely on both having run.
 */
public class MatchListFragment extends BaseFragment {

    /**
     * Static, so it outlives this fragment being recreated and lasts for the process; once the
     * join dialog has been shown it stays true and onViewCreated skips the dialog.
     */
    public static boolean telegramDialogShown = false;
    public RequestQueue requestQueue;
    public MatchListAdapter matchAdapter;

    /**
     * The filtered subset on screen; the same list instance goes to MatchListAdapter and is
     * cleared and refilled in place by applyFilters, never replaced.
     */
    public ArrayList<FavoriteMatch> matches;
    /**
     * Every loaded match, unfiltered; applyFilters, updateCategoryCounts and updateLiveStatuses
     * all iterate it, so it must be non-null before any of them runs.
     */
    public ArrayList<FavoriteMatch> allMatches;
    public RecyclerView matchList;

    public LottieAnimationView noDataAnimation;
    public View noDataLayout;

    public SwipeRefreshLayout swipeRefresh;

    // Category buttons
    public View allCategory;
    public View cricketCategory;
    public View footballCategory;
    public View boxingCategory;
    public View motorsportsCategory;
    public View basketballCategory;
    public View tennisCategory;
    public View baseballCategory;
    public View hockeyCategory;

    /**
     * True only between onAttach and onDetach.
     */
    public boolean isAttached = false;

    /**
     * Sport category from the chips; the switch in applyFilters upper-cases it, and the exact
     * value "ALL" skips the league test entirely.
     */
    public String searchQuery = "ALL";
    public Handler handler;

    /**
     * One instance per fragment, so onPause and onDestroy can remove exactly what was posted;
     * removeCallbacks matches by identity.
     */
    public final RefreshRunnable refreshRunnable = new RefreshRunnable(11, this);

    // Category count TextViews
    public TextView totalCount, cricketCount, footballCount, boxingCount, motorsportsCount;
    public TextView basketballCount, tennisCount, baseballCount;
    public TextView hockeyCount;

    public RecyclerView filterList;
    /**
     * Holds the status filter from the strip (ALL, LIVE, UPCOMING, RECENT, or FAVORITE and PAUSED,
     * which applyFilters also handles), while searchQuery holds the sport.
     */
    public String selectedSport = "ALL";
    public ShimmerFrameLayout shimmerLayout;

    /**
     * Moves matches whose start time has passed to live and finished ones to ended,
     * refreshing the list on the UI thread when something changed.
     */
    public static void updateLiveStatuses(MatchListFragment fragment) {
        // Match times are read as MatchListAdapter reads them: epoch seconds, or Asia/Dhaka time.
        long now = System.currentTimeMillis();
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        boolean changed = false;
        // Each match is handled on its own: an exception from one is printed and the loop moves
        // on, and changed records whether any field was rewritten.
        for (FavoriteMatch match : fragment.allMatches) {
            try {
                String status = match.statusText;
                String time = match.kickoffTime;
                String statusUpper = status != null ? status.toUpperCase(Locale.US) : "";
                // Example: status "Match Finished" upper-cases to contain FINISHED, so both texts
                // become ENDED, which is what the RECENT filter in applyFilters looks for.
                if (statusUpper.contains("ENDED") || statusUpper.contains("FINISHED")) {
                    // A match already rewritten is skipped, so changed stays false and no refresh
                    // is posted for it again.
                    if ("ENDED".equalsIgnoreCase(match.scoreText)) {
                        continue;
                    }
                    match.scoreText = "ENDED";
                    match.statusText = "ENDED";
                } else {
                    String score = match.scoreText;
                    String scoreUpper = score != null ? score.toUpperCase(Locale.US) : "";
                    // Only matches that are not yet live, ongoing or paused and that have a start
                    // time can switch to live. A start time that fails to parse is skipped.
                    if (scoreUpper.equals("LIVE") || scoreUpper.equals("ONGOING") || scoreUpper.equals("PAUSED")
                            || time == null || time.isEmpty()) {
                        continue;
                    }
                    // Example: a start parsed as 1,000,000 ms with now at 1,000,500 ms passes both
                    // checks, so the match turns to score ONGOING and status LIVE, the pair the
                    // LIVE filter accepts.
                    long start = MatchListAdapter.parseTimestampMillis(time);
                    if (start == -1 || now < start) {
                        continue;
                    }
                    match.scoreText = "ONGOING";
                    match.statusText = "LIVE";
                }
                changed = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The UI refresh is posted only when at least one match changed and fragment.isAdded() holds.
        if (changed && fragment.isAdded()) {
            // runOnUiThread runs the runnable at once when already on the UI thread and posts it
            // otherwise.
            fragment.requireActivity().runOnUiThread(new UiUpdateRunnable(21, fragment));
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        isAttached = true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to container; the returned view is added by the fragment
        // machinery.
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        matchList = view.findViewById(R.id.match_list_recycler_view);
        swipeRefresh = view.findViewById(R.id.swipe_refresh_layout);
        HorizontalScrollView categoriesScroll = view.findViewById(R.id.categories_scroll);

        noDataLayout = view.findViewById(R.id.layout_no_data);
        noDataAnimation = view.findViewById(R.id.lottie_no_data);
        TextView marqueeNotice = view.findViewById(R.id.marquee_notice);
        shimmerLayout = view.findViewById(R.id.shimmer_view_container);
        filterList = view.findViewById(R.id.rv_event_filter);

        allCategory = view.findViewById(R.id.select);
        cricketCategory = view.findViewById(R.id.select1);
        footballCategory = view.findViewById(R.id.select2);
        boxingCategory = view.findViewById(R.id.select3);
        motorsportsCategory = view.findViewById(R.id.select4);
        basketballCategory = view.findViewById(R.id.select5);
        tennisCategory = view.findViewById(R.id.select6);    // select6 = Tennis
        baseballCategory = view.findViewById(R.id.select7); // select7 = Baseball
        hockeyCategory = view.findViewById(R.id.select8);   // select8 = Hockey

        // --- BADGES ---
        if (allCategory != null) totalCount = allCategory.findViewById(R.id.category_count_badge);
        // Every category view holds its own badge under the same id, so each lookup is scoped to
        // that category view; a missing category leaves its count field null, which
        // updateCategoryCounts checks before writing.
        if (cricketCategory != null) cricketCount = cricketCategory.findViewById(R.id.category_count_badge);
        if (footballCategory != null) footballCount = footballCategory.findViewById(R.id.category_count_badge);
        if (boxingCategory != null) boxingCount = boxingCategory.findViewById(R.id.category_count_badge);
        if (motorsportsCategory != null) motorsportsCount = motorsportsCategory.findViewById(R.id.category_count_badge);
        if (basketballCategory != null) basketballCount = basketballCategory.findViewById(R.id.category_count_badge);
        if (tennisCategory != null) tennisCount = tennisCategory.findViewById(R.id.category_count_badge);
        if (baseballCategory != null) baseballCount = baseballCategory.findViewById(R.id.category_count_badge);
        if (hockeyCategory != null) hockeyCount = hockeyCategory.findViewById(R.id.category_count_badge);

        // Default selection: ALL
        if (allCategory != null) {
            // Starts on ALL to match searchQuery's initial value; applyFilters later repaints with
            // bg_category_selected, a different drawable from this one.
            allCategory.setSelected(true);
            allCategory.setBackgroundResource(R.drawable.bg_icon_selected);
        }

        return view;
    }

    @Override
    public final void onViewCreated(View view) {
        // The request queue and both lists are created before the security check returns early.
        // Later lifecycle calls such as onResume and onDestroy then find them non-null even when
        // setup stops here.
        requestQueue = Volley.newRequestQueue(requireContext());

        matches = new ArrayList<>();
        allMatches = new ArrayList<>();

        // Created before the security check, so onPause, onResume and onDestroy find a handler
        // even when setup stops early.
        handler = new Handler();
        showTopNotice();

        String securityStatus = AppSecurity.getSecurityStatus(requireContext());
        // Any status other than exactly "SAFE" stops setup: the alert cannot be cancelled, so Exit
        // is its only button, and no adapter or listeners are wired.
        if(!securityStatus.equals("SAFE")) {

            AlertDialog.Builder alert = new AlertDialog.Builder(requireContext()).setTitle("Security Alert");
            alert.setMessage("App cannot run due to: " + securityStatus);
            alert.setCancelable(false);
            alert.setPositiveButton("Exit", new SecurityExitListener(this, 0));
            alert.show();
            return;
        }

        if (getContext() != null) {
            // Two columns in landscape, one otherwise.
            int spanCount = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) ? 2 : 1;
            matchList.setLayoutManager(new GridLayoutManager(requireContext(), spanCount));

            // The adapter receives the same matches list that applyFilters later refills and
            // diffs.
            matchAdapter = new MatchListAdapter(requireContext(), matches, (MainActivity) getActivity(), new HashMap());
            matchList.setAdapter(matchAdapter);

            // Wire category listeners
            allCategory.setOnClickListener(v -> selectCategory("ALL"));
            cricketCategory.setOnClickListener(v -> selectCategory("CRICKET"));
            footballCategory.setOnClickListener(v -> selectCategory("FOOTBALL"));
            boxingCategory.setOnClickListener(v -> selectCategory("BOXING"));
            motorsportsCategory.setOnClickListener(v -> selectCategory("MOTORSPORTS"));

            // The last four categories get listeners only when the layout has them.
            if (basketballCategory != null) {
                basketballCategory.setOnClickListener(v -> selectCategory("BASKETBALL"));
            }

            if (tennisCategory != null) {
                tennisCategory.setOnClickListener(v -> selectCategory("TENNIS"));
            }

            if (baseballCategory != null) {
                baseballCategory.setOnClickListener(v -> selectCategory("BASEBALL"));
            }

            if (hockeyCategory != null) {
                hockeyCategory.setOnClickListener(v -> selectCategory("HOCKEY"));
            }

            // Pull-to-refresh reruns loadMatches, which sets the spinner itself.
            swipeRefresh.setOnRefreshListener(() -> loadMatches());

            // Status filters offered in the strip; FAVORITE and PAUSED, which applyFilters also
            // handles, are not in it.
            List<String> sports = Arrays.asList("ALL", "LIVE", "UPCOMING", "RECENT");
                CategoryCallback callback = new CategoryCallback(this);

                CategoryAdapter adapter = new CategoryAdapter();
                // Index 0 is ALL, matching selectedSport's initial value; adapter.select is then
                // called with selectedSport by name as well.
                adapter.selectedIndex=0;
                adapter.categories=sports;
                adapter.listener=callback;

                // Allow focus to reach children
                filterList.setFocusable(true);
                // FOCUS_AFTER_DESCENDANTS gives focus to the strip's items first, so key
                // navigation lands on a chip rather than on the RecyclerView itself.
                filterList.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

                filterList.setAdapter(adapter);
            adapter.select(selectedSport);
            // The first load runs only after the adapter and listeners exist; loadMatches uses
            // swipeRefresh, matchList and noDataLayout, all bound by now.
            loadMatches();

            if (getContext() != null && !telegramDialogShown) {
            SharedPreferences prefs = getContext().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
            // The day key uses the default locale; choosing "don't show" stores that day's string,
            // and on the next day the string differs, so the dialog can return.
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
            String blockedDate = prefs.getString("tg_dialog_blocked_date", "");

            if (!blockedDate.equals(today)) {
                Dialog dialog = new Dialog(getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_telegram_join);
                dialog.setCancelable(true);

                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Width is 90% of the screen: 1080 px gives 972 px, while height wraps the
                    // content.
                    int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9f);
                    window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                    window.setGravity(Gravity.CENTER);
                }

                // Set before show(), so a second onViewCreated in the same process skips the
                // dialog even if this one is still open.
                telegramDialogShown = true;

                MaterialButton btnJoin = dialog.findViewById(R.id.btn_tg_join);
                TextView tvDontShow = dialog.findViewById(R.id.tv_dont_show);
                TextView tvClose = dialog.findViewById(R.id.tv_tg_close);

                btnJoin.setOnClickListener(new DialogActionListener(this, dialog, 2));

                // Only this action writes the date; closing or joining leaves it unset, so after a
                // process restart the dialog can show again the same day.
                tvDontShow.setOnClickListener(v -> {
                    prefs.edit().putString("tg_dialog_blocked_date", today).apply();
                    dialog.dismiss();
                });

                tvClose.setOnClickListener(v -> dialog.dismiss());

                dialog.show();
            }
        }

        }

    }

    public final void loadMatches() {
        // No context means the fragment is not attached, and the dialogs and preferences below
        // need one.
        if (getContext() == null) return;

        // Offline path: stop the spinner and shimmer, offer a retry, and leave any list already on
        // screen as it is.
        if (!isNetworkAvailable()) {
            swipeRefresh.setRefreshing(false);
            hideShimmer();

            if (getContext() != null) {
                Dialog customDialog = new Dialog(getContext());
                customDialog.setContentView(R.layout.dialog_custom_alert);
                // Not cancellable, so the button is the only way to close it.
                customDialog.setCancelable(false);

                if (customDialog.getWindow() != null) {
                    customDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }

                TextView title = customDialog.findViewById(R.id.dialog_title);
                TextView message = customDialog.findViewById(R.id.dialog_message);
                ProgressBar dots = customDialog.findViewById(R.id.dialog_progress);
                Button okButton = customDialog.findViewById(R.id.btn_dialog_ok);

                // The retry calls loadMatches before dismissing, so while the network stays down
                // each tap opens a new dialog as this one closes.
                okButton.setOnClickListener(v -> {
                    okButton.setVisibility(View.GONE);
                    dots.setVisibility(View.VISIBLE);
                    message.setText("Retrying to get latest sports updates...");

                    loadMatches();
                    customDialog.dismiss();
                });

                customDialog.show();
            }

            // The empty state is forced only when nothing has been loaded; earlier results stay
            // visible.
            if (allMatches.isEmpty()) {
                matchList.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }
            return;
        }

        String securityStatus = AppSecurity.getSecurityStatus(requireContext());
        if(!securityStatus.equals("SAFE")) {

            AlertDialog.Builder alert = new AlertDialog.Builder(requireContext()).setTitle("Security Alert");
            alert.setMessage("App cannot run due to: " + securityStatus);
            alert.setCancelable(false);
            alert.setPositiveButton("Exit", new SecurityExitListener(this, 1));
            alert.show();
        }

        // Spinner on, shimmer running, list and empty state hidden while the request is in flight;
        // nothing in this method restores them, which is left to the listeners passed to the
        // request.
        swipeRefresh.setRefreshing(true);

        if (shimmerLayout != null) {
            shimmerLayout.setVisibility(View.VISIBLE);
            shimmerLayout.startShimmer();
        }

        matchList.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);

        SecurityHelper obj=new SecurityHelper();
        String payload=obj.getlol();
        // A stored base_url without a trailing slash gains one, so the script name is appended as
        // a path segment: "…/v1" plus "live_match_v1.php" gives "…/v1/live_match_v1.php".
        String BASE_URL = MyApp.getPrefs(getContext()).getString("base_url", "https://api.yourdomain.com/v1/");
        if (!BASE_URL.endsWith("/")) {
            BASE_URL += "/";
        }
            String finalUrl = BASE_URL + "live_match_v1.php";
            Log.d("url",finalUrl);
        // 1 = POST
        Request<String> stringRequest = new MatchRequest(Request.Method.POST,
                finalUrl,
                new ResponseListener(8,this,payload),
                new CategoryCallback(this));

        // 15000 ms timeout with one retry, so at most two attempts; with Volley's default
        // multiplier of 1 the retry's timeout grows to 30000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // onDestroy cancels requests by this same tag. Keep the two strings identical.
        stringRequest.setTag("HomeFragment");
        requestQueue.add(stringRequest);
    }

    /**
     * Select category and apply filters
     */
    public final void selectCategory(String category) {
        // Only the category changes; the status filter in selectedSport is reapplied unchanged, so
        // both filters combine.
        searchQuery = category;
        applyFilters(selectedSport);
    }

    /**
     * Applies the status filter and the selected category to the matches
     */
    public final void applyFilters(String type) {
        // Storing the type and syncing the strip first keeps them in step when applyFilters is
        // called from outside the strip, such as onResume with FAVORITE.
        selectedSport = type;
        if(filterList.getAdapter()!=null){
            ((CategoryAdapter) filterList.getAdapter()).select(type);
        }

        ArrayList<FavoriteMatch> filtered = new ArrayList<>();

        // Favourites are read fresh on every call; the saved string set is written to JSON and
        // read back as a List, so a set of "Team A" and "Team B" becomes a two-item list in the
        // set's iteration order.
        SharedPreferences sp = requireContext().getSharedPreferences("UserPrefs", Context.MODE_PRIVATE);
        String json = new Gson().toJson(sp.getStringSet("FAV_TEAMS_LIST", new HashSet<>()));
        List<String> fav = new ArrayList<>();
        if (json != null) {
            // Parse the saved favourites list
            GsonHolder gson = new GsonHolder(4);
            TypeReference token = new TypeReference(new FavoriteListToken().b);
            JsonReaderWrapper reader = new JsonReaderWrapper(new StringReader(json));
            reader.t = true;
            boolean emptyDocument = true;
            Object parsed;
            try {
                // If the first read hits end of input, emptyDocument is still true and parsed
                // becomes null; end of input after that point is a syntax error.
                reader.J();
                emptyDocument = false;
                parsed = gson.c(token).a(reader);
            } catch (EOFException e) {
                if (!emptyDocument) {
                    throw new JsonSyntaxException(e);
                }
                parsed = null;
            } catch (IllegalStateException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonSyntaxException(e);
            } catch (AssertionError e) {
                throw new AssertionError("AssertionError (GSON 2.10.1): " + e.getMessage(), e);
            } finally {
                // reader.t is set back whether parsing succeeded or threw.
                reader.t = false;
            }
            try {
                // After a value is parsed, reading must be finished; trailing content makes the
                // whole read fail.
                if (parsed != null && reader.J() != 10) {
                    throw new JsonSyntaxException("JSON document was not fully consumed.");
                }
            } catch (MalformedJsonException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonSyntaxException(e);
            }
            fav = (List<String>) parsed;
        }

        long now = System.currentTimeMillis();
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        // Each match passes two tests in turn: the status filter, or favourites, and then the
        // sport category.
        for (FavoriteMatch m : allMatches) {
            boolean include = false;

            // Check favorites filter
            if (type.equalsIgnoreCase("FAVORITE")) {
                // Matching is exact and case-sensitive: a favourite equal to the home or away
                // team, or to "Home vs Away" in that order. Example: favourite "Team A" keeps both
                // Team A vs Team B and Team C vs Team A.
                for (String f : fav) {
                    if (m.homeTeam.equals(f) || m.awayTeam.equals(f) ||
                            (m.homeTeam + " vs " + m.awayTeam).equals(f)) {
                        include = true;
                        break;
                    }
                }
                if (!include) continue;
            } else {
                // Check type filter (LIVE, UPCOMING, RECENT)
                String score = m.scoreText != null ? m.scoreText.toUpperCase() : "";
                String status = m.statusText != null ? m.statusText.toUpperCase() : "";

                // Texts are upper-cased, so "live" and "Live" match too. LIVE accepts the ONGOING
                // and LIVE values written by updateLiveStatuses, RECENT accepts ENDED anywhere in
                // either text, and UPCOMING needs TIMED or UPCOMING exactly. A type outside these
                // leaves include false and drops every match.
                if (type.equalsIgnoreCase("ALL")) {
                    include = true;
                } else if (type.equalsIgnoreCase("LIVE")) {
                    include = score.equals("LIVE") || status.equals("LIVE") || score.equals("ONGOING");
                } else if (type.equalsIgnoreCase("UPCOMING")) {
                    include = score.equals("TIMED") || score.equals("UPCOMING");
                } else if (type.equalsIgnoreCase("PAUSED")) {
                    include = score.equals("PAUSED");
                } else if (type.equalsIgnoreCase("RECENT")) {
                    String sUpper = score != null ? score.toUpperCase() : "";
                    String stUpper = status != null ? status.toUpperCase() : "";
                    include = sUpper.contains("ENDED") || stUpper.contains("ENDED");
                }

                if (!include) continue;
            }

            // Compared case-sensitively here, while the switch below upper-cases the query.
            if ("ALL".equals(searchQuery)) {
                filtered.add(m);
                continue;
            }
            // The category is decided from the league name alone, lower-cased and trimmed; a null
            // league becomes "", which contains no keyword.
            String league = (m.leagueName != null)
                    ? m.leagueName.toLowerCase().trim()
                    : "";

            String normalized = searchQuery.toUpperCase();
            // Keywords are plain substring tests, so short ones match inside longer names: "moto"
            // also covers "motogp", and "f1", "atp" or "epl" match any league containing those
            // letters.
            switch(normalized) {

                case "MOTORSPORTS":
                    include = league.contains("racing") ||
                            league.contains("f1") ||
                            league.contains("formula") ||
                            league.contains("motogp") ||
                            league.contains("nascar") ||
                            league.contains("indycar") ||
                            league.contains("superbike") ||
                            league.contains("rally") ||
                            league.contains("wrc") ||
                            league.contains("moto");
                    break;

                case "CRICKET":
                    include = league.contains("cricket");
                    break;

                case "FOOTBALL":
                    include = league.contains("football") ||
                            league.contains("soccer") ||
                            league.contains("epl") ||
                            league.contains("premier league") ||
                            league.contains("la liga") ||
                            league.contains("bundesliga") ||
                            league.contains("serie a") ||
                            league.contains("ligue 1") ||
                            league.contains("champions league") ||
                            league.contains("uefa") ||
                            league.contains("fifa") ||
                            league.contains("world cup");
                    break;

                case "BOXING":
                    include = league.contains("boxing") ||
                            league.contains("mma") ||
                            league.contains("ufc") ||
                            league.contains("combat") ||
                            league.contains("kickboxing") ||
                            league.contains("muay thai") ||
                            league.contains("wrestling") ||
                            league.contains("wwe") ||
                            league.contains("aew") ||
                            league.contains("bjj");
                    break;

                case "TENNIS":
                    include = league.contains("tennis") ||
                            league.contains("wimbledon") ||
                            league.contains("us open") ||
                            league.contains("french open") ||
                            league.contains("australian open") ||
                            league.contains("atp") ||
                            league.contains("wta");
                    break;

                case "BASKETBALL":
                    // A league such as "fiba world cup" passes this test and the FOOTBALL one, so
                    // it appears under either category.
                    include = league.contains("basketball") ||
                            league.contains("nba") ||
                            league.contains("wnba") ||
                            league.contains("fiba");
                    break;

                case "BASEBALL":
                    include = league.contains("baseball") ||
                            league.contains("mlb");
                    break;

                case "HOCKEY":
                    include = league.contains("hockey") ||
                            league.contains("nhl") ||
                            league.contains("field hockey") ||
                            league.contains("ice hockey");
                    break;

                default:
                    // Any other category: match the league against its name
                    include = league.contains(searchQuery.toLowerCase());
                    break;
            }

            if (include) {
                filtered.add(m);
            }
        }

        // Myers diff between the shown list and the filtered one
        ArrayList<FavoriteMatch> previous = new ArrayList<>(matches);
        // previous is a copy because matches is cleared and refilled below while the diff still
        // needs the old items; the diagonal walks step through an old and new pair only when
        // sequence.e accepts it.
        DiffSequence sequence = new DiffSequence(previous, filtered, false);
        int oldSize = previous.size();
        int newSize = filtered.size();
        ArrayList<Diagonal> diagonals = new ArrayList<>();
        ArrayList<Range> ranges = new ArrayList<>();
        // The whole problem starts as one range, with fields a and b set to 0 and oldSize and c
        // and d set to 0 and newSize; the loop splits ranges around the snakes it finds.
        Range fullRange = new Range();
        fullRange.a = 0;
        fullRange.b = oldSize;
        fullRange.c = 0;
        fullRange.d = newSize;
        ranges.add(fullRange);
        // Length of the per-diagonal arrays, always odd, with mid as the slot for diagonal 0 so
        // negative diagonals fit. Example: sizes 3 and 4 give (8 / 2) * 2 + 1 = 9 and mid 4,
        // covering diagonals -4 to 4.
        int max = (oldSize + newSize + 1) / 2 * 2 + 1;
        int[] forward = new int[max];
        int mid = max / 2;
        int[] backward = new int[max];
        // Ranges that yielded no snake are kept here and reused as the left half of later splits,
        // so fewer Range objects are allocated.
        ArrayList<Range> freeRanges = new ArrayList<>();
        // Pending ranges form a stack: the last one added is taken next.
        while (!ranges.isEmpty()) {
            Range range = ranges.remove(ranges.size() - 1);
            Snake snake = null;
            search:
            if (range.b() >= 1 && range.a() >= 1) {
                // The search needs both range.a() and range.b() to be at least 1, otherwise snake
                // stays null. Each round d extends every other diagonal from -d to d, first from
                // the start corner, then from the end corner, until the two paths overlap.
                int maxSteps = (range.a() + range.b() + 1) / 2;
                int offset = 1 + mid;
                // Seeding diagonal 1 lets round 0, where k equals minK, take the else branch and
                // read these values as its starting x.
                forward[offset] = range.a;
                backward[offset] = range.b;
                for (int d = 0; d < maxSteps; d++) {
                    // Only one direction tests for overlap per round: the forward pass when
                    // range.b() - range.a() is odd, the backward pass when it is even.
                    boolean checkForward = Math.abs(range.b() - range.a()) % 2 == 1;
                    int delta = range.b() - range.a();
                    int minK = -d;
                    for (int k = minK; k <= d; k += 2) {
                        int startX;
                        int x;
                        // Take the neighbour diagonal that reached further: at k = -d only k + 1
                        // exists, at k = d only k - 1. Coming from k - 1 adds one to x; coming
                        // from k + 1 keeps x, so y grows by one.
                        if (k != minK && (k == d || forward[k + 1 + mid] <= forward[k - 1 + mid])) {
                            startX = forward[k - 1 + mid];
                            x = startX + 1;
                        } else {
                            startX = forward[k + 1 + mid];
                            x = startX;
                        }
                        // y follows from k = (x - range.a) - (y - range.c). Example: range.a and
                        // range.c at 0, x = 2 and k = 1 give y = 1.
                        int y = x - range.a + range.c - k;
                        // startY is where the single step onto this diagonal began: one row back
                        // after a step that kept x, the same row otherwise and in round 0.
                        int startY = d != 0 && x == startX ? y - 1 : y;
                        while (x < range.b && y < range.d && sequence.e(x, y)) {
                            x++;
                            y++;
                        }
                        forward[k + mid] = x;
                        if (checkForward) {
                            // When the backward path on diagonal delta - k has come back to this x
                            // or further, the paths overlap and the last walk is the middle snake;
                            // break search leaves both loops at once.
                            int backwardK = delta - k;
                            if (backwardK >= minK + 1 && backwardK <= d - 1 && backward[backwardK + mid] <= x) {
                                snake = new Snake();
                                snake.a = startX;
                                snake.b = startY;
                                snake.c = x;
                                snake.d = y;
                                snake.e = false;
                                break search;
                            }
                        }
                    }
                    boolean checkBackward = (range.b() - range.a()) % 2 == 0;
                    int backDelta = range.b() - range.a();
                    for (int k = minK; k <= d; k += 2) {
                        int startX;
                        int x;
                        if (k != minK && (k == d || backward[k + 1 + mid] >= backward[k - 1 + mid])) {
                            startX = backward[k - 1 + mid];
                            x = startX - 1;
                        } else {
                            startX = backward[k + 1 + mid];
                            x = startX;
                        }
                        // Mirror of the forward formula, measured from the range's end corner.
                        int y = range.d - (range.b - x - k);
                        int startY = d != 0 && x == startX ? y + 1 : y;
                        // Walks back while sequence.e accepts the pair just before (x, y).
                        while (x > range.a && y > range.c && sequence.e(x - 1, y - 1)) {
                            x--;
                            y--;
                        }
                        backward[k + mid] = x;
                        if (checkBackward) {
                            int forwardK = backDelta - k;
                            // Overlap when the forward path on diagonal backDelta - k has reached
                            // this x; the snake is stored with its lower corner in a and b and its
                            // upper one in c and d, as in the forward case, and e marks it as
                            // found backward.
                            if (forwardK >= minK && forwardK <= d && forward[forwardK + mid] >= x) {
                                snake = new Snake();
                                snake.a = x;
                                snake.b = y;
                                snake.c = startX;
                                snake.d = startY;
                                snake.e = true;
                                break search;
                            }
                        }
                    }
                }
            }
            // A found snake splits the range in two, the part before its start and the part after
            // its end, and both are pushed; a range with no snake goes to the free pool.
            if (snake != null) {
                // Nothing is recorded unless snake.a() is positive. When the x and y spans differ,
                // the snake includes one step off the diagonal: a forward snake has it first, so
                // the start moves one down for a longer y span or one right for a longer x span,
                // while a backward snake has it last and keeps its start. Equal spans record the
                // whole snake.
                if (snake.a() > 0) {
                    int yDiff = snake.d - snake.b;
                    int xDiff = snake.c - snake.a;
                    if (yDiff != xDiff) {
                        if (snake.e) {
                            diagonals.add(new Diagonal(snake.a, snake.b, snake.a()));
                        } else if (yDiff > xDiff) {
                            diagonals.add(new Diagonal(snake.a, snake.b + 1, snake.a()));
                        } else {
                            diagonals.add(new Diagonal(snake.a + 1, snake.b, snake.a()));
                        }
                    } else {
                        diagonals.add(new Diagonal(snake.a, snake.b, xDiff));
                    }
                }
                // A pooled Range is reused when one is free; the original range object becomes the
                // right half.
                Range left = freeRanges.isEmpty() ? new Range() : freeRanges.remove(freeRanges.size() - 1);
                left.a = range.a;
                left.c = range.c;
                left.b = snake.a;
                left.d = snake.b;
                ranges.add(left);
                range.a = snake.c;
                range.c = snake.d;
                ranges.add(range);
            } else {
                freeRanges.add(range);
            }
        }
        // DiffResult gets the sorted diagonals and both work arrays; the loop below reads forward
        // again, indexed by old position, as a status value per old item.
        Collections.sort(diagonals, DiagonalComparator.a);
        DiffResult diffResult = new DiffResult(sequence, diagonals, forward, backward);

        matches.clear();
        matches.addAll(filtered);
        if (matchAdapter != null) {
            // A search gave the adapter a list of its own; the filtered list is shown again.
            matchAdapter.matches = matches;
            // Dispatch the changes to the adapter in batches
            BatchingListUpdateCallback batch = new BatchingListUpdateCallback(new ActionListener(3, matchAdapter));
            // posOld starts at diffResult.s and posNew at diffResult.t. Diagonals are visited last
            // to first, so edits are issued from the end of the list toward its start, and an edit
            // never shifts the positions still to be handled below it.
            int currentSize = diffResult.s;
            ArrayDeque<PostponedUpdate> postponed = new ArrayDeque<>();
            int posNew = diffResult.t;
            int posOld = currentSize;
            for (int index = diagonals.size() - 1; index >= 0; index--) {
                Diagonal diagonal = diagonals.get(index);
                int startOld = diagonal.a;
                int startNew = diagonal.b;
                int length = diagonal.c;
                int endOld = startOld + length;
                int endNew = startNew + length;
                // Old items between posOld and this diagonal's end are removed, or, when a bit of
                // 0xc is set in their status, paired with a postponed entry from the other side.
                while (posOld > endOld) {
                    posOld--;
                    int status = forward[posOld];
                    if ((status & 0xc) != 0) {
                        PostponedUpdate update = DiffResult.b(postponed, status >> DiffResult.SHIFT, false);
                        if (update != null) {
                            // The index is rebuilt from currentSize as it is now, not from a fixed
                            // position, because currentSize may have changed since the entry was
                            // postponed.
                            int updatedPos = currentSize - update.b - 1;
                            batch.c(posOld, updatedPos);
                            // When bit 4 is also set, batch.b is called for the moved item too,
                            // the same call made below for items whose low bits equal
                            // DiffResult.CHANGED.
                            if ((status & 4) != 0) {
                                batch.b(updatedPos, 1);
                            }
                        } else {
                            postponed.add(new PostponedUpdate(posOld, currentSize - posOld - 1, true));
                        }
                    } else {
                        // Removal
                        if (batch.b == BatchingListUpdateCallback.REMOVE && batch.c >= posOld && batch.c <= posOld + 1) {
                            // A removal joins the pending run when its kind is REMOVE and batch.c
                            // is posOld or posOld + 1. Walking down, removing old items 5 then 4
                            // gives one run starting at 4 with a count of 2; otherwise batch.a()
                            // is called and a new run of one starts.
                            batch.d++;
                            batch.c = posOld;
                        } else {
                            batch.a();
                            batch.c = posOld;
                            batch.d = 1;
                            batch.b = BatchingListUpdateCallback.REMOVE;
                        }
                        // currentSize shrinks with each removal, so later postponed positions are
                        // computed against the shorter list.
                        currentSize--;
                    }
                }
                // New items between posNew and this diagonal's end are inserted at posOld, or
                // paired as moves the same way as on the old side.
                while (posNew > endNew) {
                    posNew--;
                    int status = diffResult.v[posNew];
                    if ((status & 0xc) != 0) {
                        PostponedUpdate update = DiffResult.b(postponed, status >> DiffResult.SHIFT, true);
                        if (update == null) {
                            // No partner seen yet: the entry waits, holding currentSize - posOld,
                            // until the matching old item turns up on a later diagonal.
                            postponed.add(new PostponedUpdate(posNew, currentSize - posOld, false));
                            continue;
                        }
                        batch.c(currentSize - update.b - 1, posOld);
                        if ((status & 4) != 0) {
                            batch.b(posOld, 1);
                        }
                        continue;
                    }
                    // Insertion
                    if (batch.b == BatchingListUpdateCallback.ADD && posOld >= batch.c && posOld <= batch.c + batch.d) {
                        // An insertion joins a pending ADD run when posOld lies from batch.c to
                        // batch.c + batch.d, and the run then starts at the smaller of the two;
                        // every insert in this stretch lands at the same posOld, so consecutive
                        // new items form one run.
                        batch.d++;
                        batch.c = Math.min(posOld, batch.c);
                    } else {
                        batch.a();
                        batch.c = posOld;
                        batch.d = 1;
                        batch.b = BatchingListUpdateCallback.ADD;
                    }
                    currentSize++;
                }
                // Items on the diagonal stay in place; only those whose low four bits equal
                // DiffResult.CHANGED get batch.b(pos, 1).
                int pos = startOld;
                for (int i = 0; i < length; i++) {
                    if ((forward[pos] & 0xf) == DiffResult.CHANGED) {
                        batch.b(pos, 1);
                    }
                    pos++;
                }
                // Both cursors move to this diagonal's start for the next, earlier diagonal.
                posOld = startOld;
                posNew = startNew;
            }
            // Called once more after the loop, so the run still pending goes through the same call
            // that ended earlier runs.
            batch.a();
        }

        // Show/hide no data layout
        if (matches.isEmpty()) {
            matchList.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            noDataAnimation.playAnimation();
        } else {
            matchList.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            noDataAnimation.cancelAnimation();
        }

        // Update category UI to show selected state
        String selectedCategory = searchQuery;
        // categories and categoryNames are parallel arrays: index i names the view at index i, so
        // both orders must stay the same.
        View[] categories = {
                allCategory,          // "ALL"
                cricketCategory,      // "CRICKET"
                footballCategory,     // "FOOTBALL"
                boxingCategory,       // "BOXING"
                motorsportsCategory,  // "MOTORSPORTS"
                basketballCategory,   // "BASKETBALL"
                tennisCategory,       // "TENNIS"
                baseballCategory,     // "BASEBALL"
                hockeyCategory        // "HOCKEY"
        };

        String[] categoryNames = {
                "ALL", "CRICKET", "FOOTBALL", "BOXING", "MOTORSPORTS",
                "BASKETBALL", "TENNIS", "BASEBALL", "HOCKEY"
        };

        for (int i = 0; i < categories.length; i++) {
            View categoryView = categories[i];
            if (categoryView != null) {
                // Get text view (may be null)
                TextView textView = categoryView.findViewById(R.id.category_name);

                // --- Visibility Logic ---
                TextView badge = categoryView.findViewById(R.id.category_count_badge);
                boolean shouldHide = false;
                if (badge != null) {
                    // Badge text is whatever updateCategoryCounts last wrote. A number hides the
                    // category when it is 0 or less; text that is not a number hides it only when
                    // empty. Example: "12" shows, "" hides.
                    String countText = badge.getText().toString().trim();
                    try {
                        int count = Integer.parseInt(countText);
                        shouldHide = (count <= 0);
                    } catch (NumberFormatException e) {
                        shouldHide = countText.isEmpty() || countText.equals("0");
                    }
                }

                if (categoryNames[i].equalsIgnoreCase("ALL")) {
                    shouldHide = false; // ALL always visible
                }

                if (shouldHide) {
                    categoryView.setVisibility(View.GONE);
                    // A hidden category also stops taking focus, so key navigation skips it.
                    categoryView.setFocusable(false);
                } else {
                    categoryView.setVisibility(View.VISIBLE);
                    categoryView.setFocusable(true);

                    // Compared without case against searchQuery.
                    boolean isSelected = categoryNames[i].equalsIgnoreCase(selectedCategory);

                    categoryView.setSelected(isSelected);
                    categoryView.setBackgroundResource(isSelected ? R.drawable.bg_category_selected : R.drawable.bg_category_unselected);

                    if (textView != null) {
                        if (categoryNames[i].equalsIgnoreCase("ALL")) {
                            textView.setText("All");
                        } else {
                            String name = categoryNames[i];
                            // Title case from the stored name: "MOTORSPORTS" becomes
                            // "Motorsports". The label shows only on the selected category.
                            textView.setText(name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase());
                        }
                        textView.setVisibility(isSelected ? View.VISIBLE : View.GONE);
                    }

                    final TextView finalTextView = textView;
                    // The focus listener is set again on each pass; gaining focus shows the label
                    // and losing it hides it, even on the selected category, until applyFilters
                    // runs again.
                    categoryView.setOnFocusChangeListener((v, hasFocus) -> {
                        if (finalTextView != null) finalTextView.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                    });
                }
            }
        }

        // Refresh adapter
        if (matchAdapter != null) {
            // Called after the batched updates, so every visible row is rebound in addition to the
            // per-item changes.
            matchAdapter.notifyDataSetChanged();
        }
    }
    public final boolean isNetworkAvailable() {
        Context context = getContext();
        if (context == null) return false;

        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm == null) return false;

        // Each missing piece, whether context, service, active network or capabilities, counts as
        // offline.
        Network network = cm.getActiveNetwork();
        if (network == null) return false;

        NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
        if (capabilities == null) return false;

        // Needs a Wi-Fi, cellular or Ethernet transport and a validated connection; a Wi-Fi
        // network whose internet access has not been validated, such as one behind a sign-in page,
        // counts as offline.
        boolean hasTransport = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);

        boolean hasInternet = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);

        return hasTransport && hasInternet;
    }

    public final void filterBySearch(String query) {
        // Returns early until onViewCreated has built the adapter; the adapter's filter receives
        // matches, the list applyFilters last built from the status and category filters.
        if (matchAdapter == null || matches == null) return;

        if (query.isEmpty()) {
            matchAdapter.filter("", matches);
        } else {
            matchAdapter.filter(query, matches);
        }
    }
    @Override
    public final void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public final void onPause() {

        super.onPause();

        // Stops refreshRunnable while the screen is paused; onResume runs it again.
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
        }

        // --- SAFE TOOLBAR HANDLING ---
        if (getActivity() != null) {

            // Each lookup may come back null, so every widget is checked; leaving this screen
            // hides the search widgets, clears the query and closes the keyboard.
            View layoutSearchBox = getActivity().findViewById(R.id.searchBarContainer);
            View btnSearch = getActivity().findViewById(R.id.btnTvSearch);
            EditText editSearch = getActivity().findViewById(R.id.etSearchQuery);

            // Hide Search Button if found
            if (btnSearch != null) btnSearch.setVisibility(View.GONE);

            // Hide search box if found
            if (layoutSearchBox != null) {
                layoutSearchBox.setVisibility(View.GONE);
            }

            // Reset the search field and close the keyboard
            if (editSearch != null) {
                editSearch.setText("");
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) imm.hideSoftInputFromWindow(editSearch.getWindowToken(), 0);
            }
        }
    }
    @Override
    public final void onResume() {
        super.onResume();

        // applyFilters reads favourites from preferences on every call, so reapplying FAVORITE
        // shows changes made while this screen was paused.
        if(selectedSport.equalsIgnoreCase("FAVORITE")){
            applyFilters("FAVORITE");
        }

        // --- SAFE TOOLBAR HANDLING ---
        if (getActivity() != null) {

            View btnSearch = getActivity().findViewById(R.id.btnTvSearch);

            // Show Search Button if found
            if (btnSearch != null) {
                btnSearch.setVisibility(View.VISIBLE);
            }

        }
        // Runs refreshRunnable once right away, only when matches are already loaded and the
        // handler exists; a resume before the first load skips it.
        if (!allMatches.isEmpty() && handler != null) {
            refreshRunnable.run();
        }
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setToolbar(false, true, false, "FOOTFY");
        }

    }
    /**
     * This does nothing when the view or the context is null, leaving the notice view as it is.
     */
    public final void showTopNotice() {
        if (getView() == null || getContext() == null) return;

        TextView view = getView().findViewById(R.id.marquee_notice);
        if (view != null) {
            SharedPreferences sharedPrefs = getContext().getSharedPreferences("UserPrefs", Context.MODE_PRIVATE);
            // Notice text and link target come from UserPrefs; an empty notice hides the view.
            String notice = sharedPrefs.getString("saved_top_notice", "");
            String noticeUrl = sharedPrefs.getString("saved_top_notice_url", "");

            if (!notice.isEmpty()) {
                view.setText(notice);
                view.setVisibility(View.VISIBLE);
                // Selecting the view lets a marquee-ellipsized TextView scroll without holding
                // focus.
                view.setSelected(true);

                // A click listener is set only when a link target is stored; with none, the view
                // keeps any listener it already had.
                if (!noticeUrl.isEmpty()) {
                    view.setOnClickListener(new SwitchClickListener(this, 3, noticeUrl));
                }
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    public final void hideShimmer() {
        // Only a running shimmer is stopped and hidden; one that was never started keeps its
        // visibility.
        if (shimmerLayout != null && shimmerLayout.isShimmerStarted()) {
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            // Cancels every queued or running request that has this tag, so no response is
            // delivered to this fragment after it is destroyed.
            requestQueue.cancelAll("HomeFragment");
        }
        if (handler != null) {
            handler.removeCallbacks(refreshRunnable);
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        isAttached = false;
    }

    public final void updateCategoryCounts() {
        // total counts every loaded match, while each sport takes a match only under the first
        // group it fits in the order below; a league that fits none counts only in total.
        int total = allMatches.size();
        int cricket = 0, football = 0, boxing = 0, motorsports = 0;
        int basketball = 0, tennis = 0, baseball = 0;
        int hockey = 0;

        // Unlike applyFilters, which tests each category on its own, this chain stops at the first
        // hit. Example: "fiba world cup" counts as football, not basketball, yet the BASKETBALL
        // filter still lists it, so a badge can be lower than the rows its filter shows.
        for (FavoriteMatch m : allMatches) {
            String league = (m.leagueName != null)
                    ? m.leagueName.toLowerCase().trim()
                    : "";

            // --- 1. CRICKET ---
            if (league.contains("cricket")) {
                cricket++;
            }
            // --- 2. FOOTBALL ---
            else if (league.contains("football") ||
                    league.contains("soccer") ||
                    league.contains("epl") ||
                    league.contains("premier league") ||
                    league.contains("la liga") ||
                    league.contains("bundesliga") ||
                    league.contains("serie a") ||
                    league.contains("ligue 1") ||
                    league.contains("champions league") ||
                    league.contains("uefa") ||
                    league.contains("fifa") ||
                    league.contains("world cup")) {
                football++;
            }
            // --- 3. MOTORSPORTS ---
            else if (league.contains("racing") ||
                    league.contains("f1") ||
                    league.contains("formula") ||
                    league.contains("motogp") ||
                    league.contains("nascar") ||
                    league.contains("indycar") ||
                    league.contains("superbike") ||
                    league.contains("rally") ||
                    league.contains("wrc") ||
                    league.contains("moto")) {
                motorsports++;
            }
            // --- 4. BOXING ---
            else if (league.contains("boxing") ||
                    league.contains("mma") ||
                    league.contains("ufc") ||
                    league.contains("combat") ||
                    league.contains("kickboxing") ||
                    league.contains("muay thai") ||
                    league.contains("wrestling") ||
                    league.contains("wwe") ||
                    league.contains("aew") ||
                    league.contains("bjj")) {
                boxing++;
            }
            // --- 5. BASKETBALL ---
            else if (league.contains("basketball") ||
                    league.contains("nba") ||
                    league.contains("wnba") ||
                    league.contains("fiba")) {
                basketball++;
            }
            // --- 6. TENNIS ---
            else if (league.contains("tennis") ||
                    league.contains("wimbledon") ||
                    league.contains("us open") ||
                    league.contains("french open") ||
                    league.contains("australian open") ||
                    league.contains("atp") ||
                    league.contains("wta")) {
                tennis++;
            }
            // --- 7. BASEBALL ---
            else if (league.contains("baseball") ||
                    league.contains("mlb")) {
                baseball++;
            }
            // --- 8. HOCKEY ---
            else if (league.contains("hockey") ||
                    league.contains("nhl") ||
                    league.contains("field hockey") ||
                    league.contains("ice hockey")) {
                hockey++;
            }
        }

        // --- SAFE COUNT UPDATES ---
        if (totalCount != null) totalCount.setText(String.valueOf(total));
        // Badges absent from the layout stay null and are skipped; applyFilters reads these texts
        // to hide categories whose count is zero.
        if (cricketCount != null) cricketCount.setText(String.valueOf(cricket));
        if (footballCount != null) footballCount.setText(String.valueOf(football));
        if (boxingCount != null) boxingCount.setText(String.valueOf(boxing));
        if (motorsportsCount != null) motorsportsCount.setText(String.valueOf(motorsports));
        if (basketballCount != null) basketballCount.setText(String.valueOf(basketball));
        if (tennisCount != null) tennisCount.setText(String.valueOf(tennis));
        if (baseballCount != null) baseballCount.setText(String.valueOf(baseball));
        if (hockeyCount != null) hockeyCount.setText(String.valueOf(hockey));
    }


}
