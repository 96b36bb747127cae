/*
 * Shows a grid of channels and a horizontal strip of categories loaded from a POST request.
 * onCreateView only finds the views. onViewCreated first checks a security status and, unless it
 * is "SAFE", shows a non-cancelable exit dialog and stops there; otherwise it wires both adapters,
 * the refresh listener and a back callback, then starts the first load with fetchChannels(true).
 * fetchChannels checks connectivity, shows either an offline dialog or a loading indicator, and
 * queues a request tagged "ChannelsFragment" whose listeners are ChannelsCallbacks instances.
 * setChannels swaps in new channel data, and onDestroy cancels requests with that tag.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.obrarex.footfy.MainActivity;
import com.obrarex.footfy.R;
import com.obrarex.footfy.others.AppSecurity;
import com.obrarex.footfy.others.MyApp;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ChannelsFragment extends BaseFragment {

    public RecyclerView channelRecyclerView;
    public RecyclerView categoryRecyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ShimmerFrameLayout shimmerLayout;
    public View noDataLayout;

    public PlaylistTileAdapter channelAdapter;
    public PlaylistTileAdapter categoryAdapter;

    public int page = 1;
    public final ArrayList cachedChannels = new ArrayList<>();
    public final ArrayList cachedCategories = new ArrayList<>();
    /**
     * Backing list for categoryAdapter, handed over by reference.
     */
    public final ArrayList categories = new ArrayList<>();
    /**
     * Backing list for channelAdapter; setChannels refills this same object, so the adapter never
     * needs a new list.
     */
    public final ArrayList channels = new ArrayList<>();

    /**
     * Single-thread executor, shut down with shutdownNow in onDestroy.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public int selectedCategory = 0;

    /**
     * Back-press callback registered against the view lifecycle in onViewCreated and enabled once
     * channel data arrives in setChannels.
     */
    public ChannelsBackCallback lifecycleObserver;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_channels, container, false);
        channelRecyclerView = rootView.findViewById(R.id.channel_list_recycler_view);
        categoryRecyclerView = rootView.findViewById(R.id.category_recycler_view);
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        shimmerLayout = rootView.findViewById(R.id.shimmer_view_container);
        noDataLayout = rootView.findViewById(R.id.layout_no_data);

        return rootView;
    }

    @Override
    public final void onViewCreated(View view) {
        // The security check runs before any adapter or listener is set up; the early return below
        // skips all of that and the network fetch.
        String securityStatus = AppSecurity.getSecurityStatus(requireContext());

        if (!securityStatus.equals("SAFE")) {
            Context context = requireContext();
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("Security Alert");
            String message = "App cannot run due to: " + securityStatus;

            builder.setMessage(message);
            builder.setCancelable(false);

            builder.setPositiveButton("Exit", new PlaylistEditClick(0, this));
            builder.show();
            return;
        }

        channelAdapter = new PlaylistTileAdapter(requireContext(), channels, this);
        channelRecyclerView.setAdapter(channelAdapter);
        // With no item animator, refilling the list redraws items without change animations.
        channelRecyclerView.setItemAnimator(null);

        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        categoryAdapter = new PlaylistTileAdapter(this, categories, new ChannelsCallbacks(this));
        categoryRecyclerView.setAdapter(categoryAdapter);

        // Channels get a grid whose column count depends on orientation; categories already have a
        // horizontal linear manager above.
        updateGridLayout();

        swipeRefreshLayout.setOnRefreshListener(new ChannelsCallbacks(this));

        // Data setup
        lifecycleObserver = new ChannelsBackCallback(this);
        // Registering with the view's lifecycle owner ties the callback to the view, so it is
        // removed when the view is destroyed.
        BackDispatcher dispatcher = requireActivity().getBackDispatcher();
        LifecycleHost viewLifecycleOwner = this.viewLifecycleOwner;
        if (viewLifecycleOwner != null) {
            dispatcher.addCallback(lifecycleObserver, viewLifecycleOwner);
            fetchChannels(true);
            return;
        }
        // Reached only when there is no view lifecycle owner; the first fetch then never starts.
        ThrowHelpers.throwIllegalState("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
    }

    /**
     * showShimmer true hides both lists and the no-data view behind the shimmer, as on first load;
     * false keeps the content and shows the swipe-refresh spinner instead.
     */
    public final void fetchChannels(boolean showShimmer) {
        // Offline check
        ConnectivityManager cm = (ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Counts as online only when there is a connectivity manager, an active network and
        // capabilities reporting internet access; any missing piece means offline.
        boolean isConnected = false;
        if (cm != null) {
            Network network = cm.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities nc = cm.getNetworkCapabilities(network);
                isConnected = nc != null && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            }
        }

        // Both loading indicators are stopped first so nothing keeps animating behind the blocking
        // dialog.
        if (!isConnected) {
            // 1. Stop the shimmer effect
            if (shimmerLayout != null) {
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
            }
            swipeRefreshLayout.setRefreshing(false);

            // 2. Show the custom dialog
            Dialog dialog = new Dialog(requireContext());
            dialog.setContentView(R.layout.dialog_custom_alert);
            dialog.setCancelable(false);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            dialog.findViewById(R.id.btn_dialog_ok).setOnClickListener(new SwitchClickListener(this, 1, dialog));

            dialog.show();
            return;
        }

        if (showShimmer) {
            if (shimmerLayout != null) {
                shimmerLayout.setVisibility(View.VISIBLE);
                shimmerLayout.startShimmer();
            }
            channelRecyclerView.setVisibility(View.GONE);
            categoryRecyclerView.setVisibility(View.GONE);
            if (noDataLayout != null) noDataLayout.setVisibility(View.GONE);
        } else {
            swipeRefreshLayout.setRefreshing(true);
        }

        // The base address comes from preferences, with a built-in default when none is stored.
        String baseUrl = MyApp.getPrefs(getContext()).getString("base_url", "https://api.yourdomain.com/v1/");
        // Adds a slash only when the base lacks one, so a base ending in "/v1" and one ending in
        // "/v1/" both produce exactly one slash before channel_v2.php.
        String apiUrl = baseUrl + (baseUrl.endsWith("/") ? "" : "/") + "channel_v2.php";

        StringRequest request = new StringRequest(Request.Method.POST, apiUrl, new ChannelsCallbacks(this), new ChannelsCallbacks(this));
        // The tag lets onDestroy cancel this request if it is still pending.
        request.setTag("ChannelsFragment");
        MyApp.getInstance().getRequestQueue().add(request);
    }

    public final void updateGridLayout() {
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Four columns in landscape, three otherwise; setChannels calls this again, so a new
        // layout manager is built on each data update.
        int spanCount = isLandscape ? 4 : 3;
        channelRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), spanCount));
    }

    /**
     * Replaces the channel contents rather than appending, then shows the list, hides the no-data
     * view and enables back handling; a null list would throw on addAll.
     */
    public final void setChannels(ArrayList channelList) {
        channels.clear();
        channels.addAll(channelList);
        channelAdapter.refresh();
        channelRecyclerView.setVisibility(View.VISIBLE);
        if (noDataLayout != null) noDataLayout.setVisibility(View.GONE);
        updateGridLayout();
        if (lifecycleObserver != null) lifecycleObserver.setEnabled(true);

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only a MainActivity host gets its toolbar updated; any other host is left unchanged.
        if (getActivity() instanceof MainActivity) ((MainActivity) getActivity()).setToolbar(false, false, false, "Categories");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // shutdownNow interrupts a running task and discards queued ones.
        executor.shutdownNow();
        // The queue is null-checked before cancelling every request tagged "ChannelsFragment".
        if (MyApp.getInstance().getRequestQueue() != null) MyApp.getInstance().getRequestQueue().cancelAll("ChannelsFragment");
    }
}
