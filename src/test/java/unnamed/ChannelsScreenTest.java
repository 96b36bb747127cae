/*
 * Exercises ChannelsFragment, the Categories tab, against the server's channel_v2.php answer,
 * stored in its data folder as channel_v2.json. setUp opens the tab from MainActivity with the
 * network set online. The security alert stops onViewCreated, so behindTheGate repeats its setup
 * before the tests that need a loaded screen. Network state is switched through Robolectric's
 * ConnectivityManager shadow, and refresh is fired by calling SwipeRefreshLayout's listener
 * directly. The server's request log shows whether a request was sent.
 */
package unnamed;

import static com.obrarex.footfy.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.PlaylistsTest.texts;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obrarex.footfy.MainActivity;
import com.obrarex.footfy.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;

import standin.StandInServer;

/** The Categories tab (ChannelsFragment) over the stand-in server's channel_v2.php. */
@RunWith(RobolectricTestRunner.class)
public class ChannelsScreenTest {
    StandInServer server;
    MainActivity activity;
    /**
     * The fragment the tab button opens, read from fragment_container once the transaction has
     * run.
     */
    ChannelsFragment fragment;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        signApp();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Set online before the tab is opened.
        network(true);
        activity.findViewById(R.id.btnTvCategories).performClick();
        idleUntil(() -> current() instanceof ChannelsFragment, 3000);
        fragment = (ChannelsFragment) current();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The activity's own ConnectivityManager (Robolectric keeps one per context): with or without internet. */
    void network(boolean internet) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A new capabilities object has INTERNET only when it is added, so network(false) reports
        // an active network with no internet.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (internet) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    BaseFragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** What onViewCreated does once the security check has passed. */
    void behindTheGate() throws Exception {
        ChannelsFragment f = fragment;
        f.channelAdapter = new PlaylistTileAdapter(f.requireContext(), f.channels, f);
        f.channelRecyclerView.setAdapter(f.channelAdapter);
        f.channelRecyclerView.setItemAnimator(null);
        f.categoryRecyclerView.setLayoutManager(new LinearLayoutManager(f.requireContext(), RecyclerView.HORIZONTAL, false));
        f.categoryAdapter = new PlaylistTileAdapter(f, f.categories, new ChannelsCallbacks(f));
        f.categoryRecyclerView.setAdapter(f.categoryAdapter);
        f.updateGridLayout();
        f.swipeRefreshLayout.setOnRefreshListener(new ChannelsCallbacks(f));
        f.lifecycleObserver = new ChannelsBackCallback(f);
        f.requireActivity().getBackDispatcher().addCallback(f.lifecycleObserver, f.viewLifecycleOwner);
        // The fetch is asynchronous; the shimmer being hidden marks that loading has ended.
        f.fetchChannels(true);
        assertTrue(idleUntil(() -> f.shimmerLayout.getVisibility() == View.GONE, 5000));
    }

    @Test
    public void securityGateStopsTheScreen() throws Exception {
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals("Security Alert", ((TextView) alert.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // A null adapter shows that onViewCreated stopped at the gate, and even after 500 ms of
        // advance no channel_v2 request reached the server.
        assertNull(fragment.channelAdapter);
        advance(500);
        assertFalse(server.requests.toString().contains("channel_v2"));
        // The alert's positive button finishes the activity.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(activity::isFinishing, 1000));
    }

    @Test
    public void showsServerPlaylistsByCategoryAndOpensOne() throws Exception {
        behindTheGate();
        assertTrue(server.requests.contains("POST /channel_v2.php"));
        assertEquals(List.of("All", "Sports", "News"), texts(fragment.categoryRecyclerView, R.id.tv_category_name));
        assertEquals(List.of("Sports Pack", "News Pack"), texts(fragment.channelRecyclerView, R.id.tv_channel_name));

        // Child 2 is the News chip; once it is picked only News Pack is shown and the chip is
        // marked selected.
        fragment.categoryRecyclerView.getChildAt(2).performClick();
        assertEquals(List.of("News Pack"), texts(fragment.channelRecyclerView, R.id.tv_channel_name));
        assertTrue(fragment.categoryRecyclerView.getChildAt(2).isSelected());

        // Back first returns to "All"; the screen stays.
        activity.getOnBackPressedDispatcher().onBackPressed();
        // The first Back only resets the chip to All (index 0) and keeps this fragment in the
        // container.
        assertEquals(0, fragment.selectedCategory);
        assertEquals(List.of("Sports Pack", "News Pack"), texts(fragment.channelRecyclerView, R.id.tv_channel_name));
        assertSame(fragment, current());

        // Row 0 is Sports Pack, which opens as a server playlist at the sports.m3u link.
        fragment.channelRecyclerView.getChildAt(0).performClick();
        assertTrue(idleUntil(() -> current() instanceof PlaylistChannelsFragment, 3000));
        PlaylistChannelsFragment opened = (PlaylistChannelsFragment) current();
        assertTrue(opened.isServerPlaylist);
        assertEquals(server.baseUrl() + "sports.m3u", opened.selectedPlaylist.url);
        assertTrue(idleUntil(() -> opened.allChannels.size() == 2, 5000));
        assertEquals(List.of("Stand-in Sports 1", "Stand-in Sports 2"), texts(opened.channelsView, R.id.tv_channel_name));
        assertEquals(List.of("All", "Football", "Cricket"), texts(opened.categoriesView, R.id.tv_category_name));

        // Back leaves the playlist for the Categories screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(idleUntil(() -> current() instanceof ChannelsFragment, 3000));
    }

    /**
     * Reads SwipeRefreshLayout's private mListener (set in behindTheGate) by reflection and calls
     * it the way a swipe would. This depends on that androidx field name. It waits until
     * refreshing has stopped.
     */
    void pullToRefresh() throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(fragment.swipeRefreshLayout)).onRefresh();
        assertTrue(idleUntil(() -> !fragment.swipeRefreshLayout.isRefreshing(), 5000));
    }

    @Test
    public void refreshErrorsOfflineRetryAndBack() throws Exception {
        behindTheGate();
        File data = dataFile(server, "channel_v2.json");
        // A single channel without a category leaves only the All chip.
        Files.writeString(data.toPath(), "{\"channels\":[{\"name\":\"Only\",\"url\":\"{base}news.m3u\"}]}");
        pullToRefresh();
        assertEquals(List.of("All"), texts(fragment.categoryRecyclerView, R.id.tv_category_name));
        assertEquals(List.of("Only"), texts(fragment.channelRecyclerView, R.id.tv_channel_name));

        // A malformed answer and a missing one both end on the no-data view.
        for (String answer : new String[]{"not json", null}) {
            if (answer == null) data.delete(); else Files.writeString(data.toPath(), answer);
            pullToRefresh();
            assertEquals(View.VISIBLE, fragment.noDataLayout.getVisibility());
            assertEquals(View.GONE, fragment.channelRecyclerView.getVisibility());
        }

        // Offline: no request, the custom alert; its OK button retries once online.
        long sent = server.requests.stream().filter(r -> r.contains("channel_v2")).count();
        network(false);
        pullToRefresh();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals(sent, server.requests.stream().filter(r -> r.contains("channel_v2")).count());
        network(true);
        // Files.copy without a replace option throws if the target exists; it works here only
        // because the loop deleted channel_v2.json last.
        Files.copy(new File("stubs/server-data/channel_v2.json").toPath(), data.toPath());
        // OK closes the alert and fetches again, now online, which brings back the two default
        // channels.
        alert.findViewById(R.id.btn_dialog_ok).performClick();
        assertFalse(alert.isShowing());
        assertTrue(idleUntil(() -> fragment.channels.size() == 2, 5000));
        assertEquals(View.GONE, fragment.noDataLayout.getVisibility());

        // With "All" shown, Back is not held by the screen.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
