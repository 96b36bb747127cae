/*
 * Handles clicks for several screens through one class, choosing the behaviour by kind and casting
 * target and argument to the types that kind expects. Kinds open playlist screens through fragment
 * transactions, refresh channels, pick and play a stream link, move a list selection, toggle an
 * expandable section, or open URLs in another app. Both link-picking kinds follow one flow: gather
 * usable names and URLs into parallel lists, then show a chooser dialog or open the player with
 * the first URL.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrarex.footfy.PlayerActivity;
import com.obrarex.footfy.R;
import com.obrarex.footfy.others.MyApp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; 0 to 8 have their own cases and any other value opens argument
     * as a URL from a PlayerActivity target.
     */
    public final int kind;
    /**
     * The runtime types of target and argument must match kind, otherwise the casts in onClick
     * throw ClassCastException on the click.
     */
    public final Object target;
    public final Object argument;

    public SwitchClickListener(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PlaylistTileAdapter hostHolder = (PlaylistTileAdapter) this.target;
                PlaylistEntry entry = (PlaylistEntry) this.argument;
                ChannelsFragment channelsFragment = (ChannelsFragment) hostHolder.fragment;
                // The server entry becomes a Channel tagged "M3U", passed as PLAYLIST_DATA with
                // IS_SERVER_PLAYLIST true; case 5 passes a stored Channel with the flag false.
                Channel channel = new Channel(entry.name, "M3U", entry.url, entry.description);
                PlaylistChannelsFragment playlistChannelsFragment = new PlaylistChannelsFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("PLAYLIST_DATA", channel);
                bundle.putBoolean("IS_SERVER_PLAYLIST", true);
                playlistChannelsFragment.setArguments(bundle);
                FragmentTransaction fragmentTransaction = new FragmentTransaction(channelsFragment.getParentFragmentManager());
                // Replace, add to the back stack, then commit; case 5 repeats the same sequence.
                fragmentTransaction.replace(playlistChannelsFragment, null);
                fragmentTransaction.addToBackStack();
                fragmentTransaction.commit(false);
                return;
            case 1:
                ChannelsFragment channelsFragment2 = (ChannelsFragment) this.target;
                Dialog dialog = (Dialog) this.argument;
                // The dialog is closed first, then fetchChannels(true) runs on the owning
                // fragment.
                dialog.dismiss();
                channelsFragment2.fetchChannels(true);
                return;
            case 2:
                ChannelManager channelManager = (ChannelManager) this.target;
                ChannelGroup channelGroup = (ChannelGroup) this.argument;
                Context context = channelManager.context;
                List<ChannelItem> list = channelGroup.channels;
                // Names and URLs are gathered as parallel lists where index i of each belongs to
                // the same item; items whose URL is null or empty are left out of both.
                if (!list.isEmpty()) {
                    ArrayList arrayList = new ArrayList();
                    ArrayList arrayList2 = new ArrayList();
                    for (ChannelItem channelItem : list) {
                        String str = channelItem.url;
                        if (!TextUtils.isEmpty(str)) {
                            arrayList.add(channelItem.name);
                            arrayList2.add(str);
                        }
                    }
                    // If every URL was empty, the click ends with no dialog and no player.
                    if (!arrayList2.isEmpty()) {
                        // The "dialog_active" preference, true when unset, chooses between a
                        // chooser dialog and playing the first URL directly.
                        if (MyApp.getPrefs(context).getBoolean("dialog_active", true)) {
                            Dialog dialog2 = new Dialog(context, R.style.CustomBottomSheetDialog);
                            dialog2.setContentView(R.layout.dialog_channel_list);
                            Window window = dialog2.getWindow();
                            if (window != null) {
                                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                // The dialog is 85% of the display width, e.g. 918 px on a 1080 px
                                // display, and as tall as its content.
                                window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);
                                window.setGravity(Gravity.CENTER);
                            }
                            RecyclerView recyclerView = dialog2.findViewById(R.id.rv_channel_list);
                            recyclerView.setLayoutManager(new LinearLayoutManager(context));
                            // The callback gets the URL list, the group, the name list and the
                            // dialog; the adapter itself shows only the names.
                            ChannelDialogCallback channelDialogCallback = new ChannelDialogCallback(channelManager, arrayList2, channelGroup, arrayList, dialog2);
                            LinkChooserAdapter linkAdapter = new LinkChooserAdapter(1);
                            linkAdapter.items = arrayList;
                            linkAdapter.callback = channelDialogCallback;
                            recyclerView.setAdapter(linkAdapter);
                            dialog2.show();
                            return;
                        }
                        // With the dialog off, the first URL plays while the full URL and name
                        // lists still go to openPlayer.
                        channelManager.openPlayer(channelGroup, (String) arrayList2.get(0), arrayList2, arrayList);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                MatchListFragment matchListFragment = (MatchListFragment) this.target;
                String str2 = (String) this.argument;
                try {
                    // A failure to start an activity, such as no app handling the VIEW intent, is
                    // only printed.
                    matchListFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str2)));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 4:
                SelectableAdapter selectableAdapter = (SelectableAdapter) this.target;
                int b = ((AdapterViewHolder) this.argument).getAdapterPosition();
                // NO_POSITION means the holder is no longer bound to an item, so the click is
                // ignored.
                if (b != RecyclerView.NO_POSITION) {
                    int i3 = selectableAdapter.selectedPosition;
                    selectableAdapter.selectedPosition = b;
                    // Old and new rows are both notified, so each rebinds against the updated
                    // selectedPosition.
                    selectableAdapter.notifyItemChanged(i3);
                    selectableAdapter.notifyItemChanged(selectableAdapter.selectedPosition);
                    // Any running animation is cancelled and its listener cleared before the press
                    // scales the view to 92% over 100 ms; PostRunnable(22, view) runs when it
                    // ends.
                    view.animate().setListener(null).cancel();
                    view.animate().scaleX(0.92f).scaleY(0.92f).setDuration(100L).withEndAction(new PostRunnable(22, view)).start();
                    ChannelSelection channelSelection = (ChannelSelection) selectableAdapter.listener;
                    String str3 = selectableAdapter.items.get(b);
                    // Listener kind 4 updates the activity's secondary adapter and list; every
                    // other kind updates the primary ones. Each path moves that adapter's
                    // selection to the same position, scrolls the list to it when present, then
                    // plays the item's URL if it is not empty, storing the index and clearing
                    // autoSelected.
                    switch (channelSelection.kind) {
                        case 4:
                            PlayerActivity playerActivity = channelSelection.activity;
                            SelectableAdapter selectableAdapter2 = playerActivity.secondaryAdapter;
                            if (selectableAdapter2 != null) {
                                int i4 = selectableAdapter2.selectedPosition;
                                selectableAdapter2.selectedPosition = b;
                                selectableAdapter2.notifyItemChanged(i4);
                                playerActivity.secondaryAdapter.notifyItemChanged(b);
                                RecyclerView recyclerView2 = playerActivity.secondaryList;
                                if (recyclerView2 != null) {
                                    recyclerView2.scrollToPosition(b);
                                }
                            }
                            if (!TextUtils.isEmpty(str3)) {
                                playerActivity.selectedIndex = b;
                                playerActivity.autoSelected = false;
                                playerActivity.playUrl(str3);
                                break;
                            }
                            break;
                        default:
                            PlayerActivity playerActivity2 = channelSelection.activity;
                            SelectableAdapter selectableAdapter3 = playerActivity2.primaryAdapter;
                            if (selectableAdapter3 != null) {
                                int i5 = selectableAdapter3.selectedPosition;
                                selectableAdapter3.selectedPosition = b;
                                selectableAdapter3.notifyItemChanged(i5);
                                playerActivity2.primaryAdapter.notifyItemChanged(b);
                                RecyclerView recyclerView3 = playerActivity2.primaryList;
                                if (recyclerView3 != null) {
                                    recyclerView3.scrollToPosition(b);
                                }
                            }
                            if (!TextUtils.isEmpty(str3)) {
                                playerActivity2.selectedIndex = b;
                                playerActivity2.autoSelected = false;
                                playerActivity2.playUrl(str3);
                                break;
                            }
                            break;
                    }
                    return;
                }
                return;
            case 5:
                PlaylistTileAdapter hostHolder2 = (PlaylistTileAdapter) this.target;
                Channel playlist = (Channel) this.argument;
                // Unlike case 0, nothing happens when the adapter has no fragment.
                PlaylistFragment playlistFragment = (PlaylistFragment) hostHolder2.fragment;
                if (playlistFragment != null) {
                    PlaylistChannelsFragment playlistChannelsFragment2 = new PlaylistChannelsFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("PLAYLIST_DATA", playlist);
                    bundle2.putBoolean("IS_SERVER_PLAYLIST", false);
                    playlistChannelsFragment2.setArguments(bundle2);
                    FragmentTransaction fragmentTransaction2 = new FragmentTransaction(playlistFragment.getParentFragmentManager());
                    fragmentTransaction2.replace(playlistChannelsFragment2, null);
                    fragmentTransaction2.addToBackStack();
                    fragmentTransaction2.commit(false);
                    return;
                }
                return;
            case 6:
                MatchListAdapter matchListAdapter = (MatchListAdapter) this.target;
                FavoriteMatch favoriteMatch = (FavoriteMatch) this.argument;
                Context context2 = matchListAdapter.context;
                List<PlaylistItem> list2 = favoriteMatch.goalEvents;
                // A null or empty goal-event list ends the click with no dialog.
                if (list2 != null && !list2.isEmpty()) {
                    ArrayList arrayList4 = new ArrayList();
                    ArrayList arrayList5 = new ArrayList();
                    for (PlaylistItem playlistItem : list2) {
                        String str4 = playlistItem.link;
                        String str5 = playlistItem.title;
                        if (TextUtils.isEmpty(str4)) {
                            continue;
                        }
                        if (str4 != null && (str4.startsWith("http://") || str4.startsWith("https://"))
                                || MatchListAdapter.NUMERIC_PATTERN.matcher(str4).matches()) {
                            arrayList4.add(str5);
                            arrayList5.add(str4);
                            continue;
                        }
                        // Other values are looked up as codes
                        String upperCase = str4.toUpperCase().trim();
                        // Example: link " ab " gives key "AB"; when the cache maps it to a URL,
                        // the label becomes "title ( ab )" and the cached URL is used, while
                        // unknown codes are dropped.
                        String str6 = (String) matchListAdapter.cache.get(upperCase);
                        if (str6 != null) {
                            arrayList4.add(str5 + " (" + str4 + ")");
                            arrayList5.add(str6);
                        }
                    }
                    if (!arrayList5.isEmpty()) {
                        // Same chooser-dialog or direct-open rule as case 2, with the adapter and
                        // match passed to the callback.
                        if (MyApp.getPrefs(context2).getBoolean("dialog_active", true)) {
                            Dialog dialog3 = new Dialog(context2, R.style.CustomBottomSheetDialog);
                            dialog3.setContentView(R.layout.dialog_channel_list);
                            Window window2 = dialog3.getWindow();
                            if (window2 != null) {
                                window2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                window2.setLayout((int) (context2.getResources().getDisplayMetrics().widthPixels * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);
                                window2.setGravity(Gravity.CENTER);
                            }
                            RecyclerView recyclerView4 = dialog3.findViewById(R.id.rv_channel_list);
                            recyclerView4.setLayoutManager(new LinearLayoutManager(context2));
                            ChannelDialogCallback channelDialogCallback2 = new ChannelDialogCallback(matchListAdapter, arrayList5, favoriteMatch, arrayList4, dialog3);
                            LinkChooserAdapter matchLinkAdapter = new LinkChooserAdapter(2);
                            matchLinkAdapter.items = arrayList4;
                            matchLinkAdapter.callback = channelDialogCallback2;
                            recyclerView4.setAdapter(matchLinkAdapter);
                            dialog3.show();
                            return;
                        }
                        matchListAdapter.openPlayer(favoriteMatch, (String) arrayList5.get(0), arrayList5, arrayList4);
                        return;
                    }
                    return;
                }
                return;
            case 7:
                ExpandableState expandableState = (ExpandableState) this.target;
                ExpandableViews expandableViews = (ExpandableViews) this.argument;
                // The flag flips first, so the lines below follow the new state: expanded shows
                // details and turns the arrow to 180 degrees over 200 ms.
                expandableState.expanded = !expandableState.expanded;
                ViewGroup viewGroup = (ViewGroup) expandableViews.root;
                // The change below animates on the next layout pass.
                androidx.transition.TransitionManager.beginDelayedTransition(viewGroup);
                expandableViews.details.setVisibility(expandableState.expanded ? View.VISIBLE : View.GONE);
                expandableViews.arrow.animate().rotation(expandableState.expanded ? 180.0f : 0.0f).setDuration(200L).start();
                return;
            case 8:
                String str7 = (String) this.target;
                Context context3 = (Context) this.argument;
                try {
                    if (!str7.startsWith("http://") && !str7.startsWith("https://")) {
                        str7 = "http://".concat(str7);
                    }
                    context3.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str7)));
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    Toast.makeText(context3, "Cannot open link!", Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                // Same as case 3, but the VIEW intent is started from a PlayerActivity.
                PlayerActivity playerActivity3 = (PlayerActivity) this.target;
                String str8 = (String) this.argument;
                try {
                    playerActivity3.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str8)));
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
        }
    }
}
