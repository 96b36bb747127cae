package unnamed;

import android.content.DialogInterface;

/**
 * Dialog buttons: kind 0 (the security alert of ChannelsFragment) and kind 4 (Settings' exit
 * confirmation) close the app; the two-argument form is a user playlist's Edit/Delete menu.
 */
public final class PlaylistEditClick implements DialogInterface.OnClickListener {
    public static final int KIND_PLAYLIST_MENU = 2;

    public final int kind;
    public final Object target;
    public final Object argument;

    public PlaylistEditClick(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.argument = null;
    }

    /** target: the PlaylistTileAdapter of PlaylistFragment; argument: the playlist long-pressed. */
    public PlaylistEditClick(Object target, Object argument) {
        this.kind = KIND_PLAYLIST_MENU;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind != KIND_PLAYLIST_MENU) {
            ((BaseFragment) target).requireActivity().finishAffinity();
            return;
        }
        PlaylistFragment fragment = (PlaylistFragment) ((PlaylistTileAdapter) target).fragment;
        Channel playlist = (Channel) argument;
        if (which == 0) {
            fragment.showPlaylistDialog(playlist);
        } else {
            fragment.dbHelper.deletePlaylist(playlist.id);
            fragment.loadPlaylists();
        }
    }
}
