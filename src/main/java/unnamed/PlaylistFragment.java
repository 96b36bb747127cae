/*
 * Shows saved playlists in a searchable grid and lets the user add or edit one through a dialog.
 * onCreateView opens the database helper, loads rows into playlists and filteredPlaylists, and
 * binds the adapter to filteredPlaylists. Each save in the dialog writes the database and then
 * reloads through loadPlaylists. Picking a file goes out through a chooser under request code 100.
 * onActivityResult puts the chosen name into filePathInput, the open dialog's URL field, and the
 * full URI string into that field's tag, which the add button prefers over the typed text.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obrarex.footfy.MainActivity;
import com.obrarex.footfy.R;

import java.util.ArrayList;

public class PlaylistFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public PlaylistTileAdapter playlistAdapter;
    /**
     * Created in onCreateView; loadPlaylists and the dialog's save both need it to be set.
     */
    public ChannelDbHelper dbHelper;

    public TextView emptyView;
    /**
     * Points at the URL field of the most recently built dialog, so a file result lands in that
     * dialog.
     */
    public EditText filePathInput;

    /**
     * Everything read from the database, rebuilt by each loadPlaylists call.
     */
    public final ArrayList<Channel> playlists = new ArrayList<>();
    /**
     * This same list instance is handed to the adapter, so the grid shows its contents after a
     * refresh.
     */
    public final ArrayList<Channel> filteredPlaylists = new ArrayList<>();

    @Override
    public final void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {

        // Code 200 is the permission request; only a granted first result opens the file chooser,
        // under result code 100 like the dialog's select button.
        if (requestCode == 200 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(
                    Intent.createChooser(intent, "Select M3U File"),
                    100
            );
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // The instanceof check skips toolbar setup when the fragment is hosted by any other
        // activity.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setToolbar(
                    true, false, true, "Playlists"
            );
        }
    }

    public final String getFileName(Uri uri) {
        String result = "M3U File";
        if (uri.getScheme() != null && uri.getScheme().equals("content")) {
            try (Cursor cursor = requireContext().getContentResolver().query(
                    uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null
            )) {
                if (cursor != null && cursor.moveToFirst()) {
                    // Column 0 because only DISPLAY_NAME was requested.
                    result = cursor.getString(0);
                }
            } catch (Exception e) {
                if (uri.getPath() != null) {
                    result = uri.getPath().substring(uri.getPath().lastIndexOf("/") + 1);
                }
            }
        } else if (uri.getPath() != null) {
            result = uri.getPath().substring(uri.getPath().lastIndexOf("/") + 1);
        }
        return result;
    }

    /**
     * Re-reads the whole playlists table, highest id first, then points the adapter at
     * filteredPlaylists and toggles the empty view. The first call, from onCreateView, runs before
     * the adapter exists, hence the null check; emptyView and recyclerView must already be bound.
     */
    public final void loadPlaylists() {
        // Clear current playlists list
        playlists.clear();

        // Read all playlists from DB, newest first
        ArrayList<Channel> stored = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM playlists ORDER BY id DESC", null);
        if (cursor.moveToFirst()) {
            do {
                // Columns are read by position, so the table must keep the order id, name, type,
                // url, mac, device id, serial; reordering them would shift every field.
                int id = cursor.getInt(0);
                String name = cursor.getString(1);
                String type = cursor.getString(2);
                String url = cursor.getString(3);
                String mac = cursor.getString(4);
                String deviceId = cursor.getString(5);
                String serial = cursor.getString(6);
                Channel playlist = new Channel();
                playlist.channels = new ArrayList<>();
                playlist.groups = new ArrayList<>();
                playlist.id = id;
                playlist.name = name;
                playlist.category = type;
                playlist.url = url;
                // The MAC value is kept in the logo field, and the dialog reads it back from
                // there.
                playlist.logo = mac;
                playlist.deviceId = deviceId;
                playlist.serial = serial;
                stored.add(playlist);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        playlists.addAll(stored);

        // Update filtered list and adapter
        filteredPlaylists.clear();
        filteredPlaylists.addAll(playlists);

        if (playlistAdapter != null) {
            playlistAdapter.playlists = filteredPlaylists;
            playlistAdapter.refresh();
        }

        // Show/hide empty view
        emptyView.setVisibility(filteredPlaylists.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(filteredPlaylists.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds the add/edit dialog. A null playlist means add; otherwise the fields are prefilled
     * and saving updates that row by id.
     */
    public final void showPlaylistDialog(Channel playlist) {
        ContextThemeWrapper context = new ContextThemeWrapper(requireContext(),
                R.style.Theme_MaterialComponents_DayNight_NoActionBar);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_m3u, null);

        EditText etName = view.findViewById(R.id.etDialogName);
        EditText etUrl = view.findViewById(R.id.etDialogUrl);
        EditText etMac = view.findViewById(R.id.etDialogMac);
        EditText etDeviceId = view.findViewById(R.id.etDialogDeviceId);
        EditText etSerial = view.findViewById(R.id.etDialogSerial);
        RadioGroup rgType = view.findViewById(R.id.rgType);

        // Layouts containers
        View macCard = view.findViewById(R.id.etDialogMacCard);
        View deviceCard = view.findViewById(R.id.etDialogDeviceIdCard);
        View serialCard = view.findViewById(R.id.etDialogSerialCard);

        // Lets onActivityResult fill this dialog's URL field after a file is picked.
        filePathInput = etUrl;

        view.findViewById(R.id.btnSelectFile).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, "Select M3U File"), 100);
        });

        // The MAC, device id and serial cards are shown only for the STALKER type.
        rgType.setOnCheckedChangeListener((group, checkedId) -> {
            boolean isStalker = checkedId == R.id.rbStalker;
            macCard.setVisibility(isStalker ? View.VISIBLE : View.GONE);
            deviceCard.setVisibility(isStalker ? View.VISIBLE : View.GONE);
            serialCard.setVisibility(isStalker ? View.VISIBLE : View.GONE);
        });

        if (playlist != null) {
            if (etName != null) etName.setText(playlist.name);
            etUrl.setText(playlist.url);
            etMac.setText(playlist.logo);
            etDeviceId.setText(playlist.deviceId);
            etSerial.setText(playlist.serial);
            // category must be non-null here; any value other than STALKER selects M3U.
            rgType.check(playlist.category.equals("STALKER") ? R.id.rbStalker : R.id.rbM3U);
        }

        AlertDialog dialog = new AlertDialog.Builder(context, R.style.CustomDialogTheme)
                .setView(view)
                .create();

        // ADD button click listener
        view.findViewById(R.id.btnAddPlaylist).setOnClickListener(v -> {
            // After a file pick, the tag holds the full URI string while the text shows only the
            // file name, so the tag wins even if the text is later edited; a typed URL has no tag.
            String url = etUrl.getTag() != null ? etUrl.getTag().toString() : etUrl.getText().toString().trim();
            if (TextUtils.isEmpty(url)) {
                Toast.makeText(requireContext(), "Please select M3U file first", Toast.LENGTH_SHORT).show();
                return;
            }

            String type = rgType.getCheckedRadioButtonId() == R.id.rbStalker ? "STALKER" : "M3U";
            String mac = etMac.getText().toString().trim();
            String deviceId = etDeviceId.getText().toString().trim();
            String serial = etSerial.getText().toString().trim();

            Channel data = new Channel();
            // id 0 for a new playlist; for an edit, the original id picks the row to update.
            data.id = (playlist == null ? 0 : playlist.id);
            data.name = etName.getText().toString().trim();
            data.category = type;
            data.url = url;
            data.logo = mac;
            data.deviceId = deviceId;
            data.serial = serial;

            // Save playlist to DB
            if (playlist == null) {
                // Duplicate names are checked only when adding; an edit can rename without this
                // check.
                if (dbHelper.isPlaylistExists(data.name)) {
                    Toast.makeText(requireContext(), "Playlist already exists!", Toast.LENGTH_SHORT).show();
                    return;
                }
                dbHelper.addPlaylist(data);
            } else {
                dbHelper.updatePlaylist(data);
            }

            // Reload playlists from DB
            loadPlaylists();

            // The list is sorted by id descending, so position 0 shows the highest id.
            recyclerView.scrollToPosition(0);

            dialog.dismiss();
        });

        dialog.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the chooser's code 100 with data is handled; a cancelled pick returns
        // RESULT_CANCELED and is ignored.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            Uri fileUri = data.getData();
            if (fileUri == null) return;

            try {
                // Get URI string
                String filePath = fileUri.toString();

                // Try to request permission (some providers don't support persistable permissions)
                try {
                    ContentResolver resolver = requireContext().getContentResolver();
                    // Persisting read access keeps the stored content URI readable after restarts;
                    // a provider that refuses throws SecurityException, which is logged and passed
                    // over.
                    resolver.takePersistableUriPermission(fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Log.d("FILE_SELECTED", "Persistent permission granted");
                } catch (SecurityException ex) {
                    // Provider doesn't support persistable permissions — continue, but warn
                    Log.d("FILE_SELECTED", "Provider doesn't support persistent permission (OK): " + ex.getMessage());
                }

                // Display name for toast / UI
                String fileName = getFileName(fileUri);
                // filePathInput is null if no dialog was ever built, for example after the
                // permission path; the toast still appears.
                if (filePathInput != null) {
                    filePathInput.setText(fileName);
                    filePathInput.setTag(filePath);
                    Log.d("FILE_SELECTED", "URI: " + filePath);
                }

                Toast.makeText(requireContext(), "✓ " + fileName + " selected", Toast.LENGTH_SHORT).show();

            } catch (Exception e) {
                Log.e("FILE_ERROR", "Error: " + e.getMessage());
                Toast.makeText(requireContext(), "File selection error: " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Binds the views, opens the database and loads playlists, then wires the adapter, the grid
     * and focus handling for non-touch navigation.
     */
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {

        View view = inflater.inflate(R.layout.fragment_custom__playlist, container, false);

        recyclerView = view.findViewById(R.id.recyclerViewPlaylist);
        emptyView = view.findViewById(R.id.tvEmpty);
        FloatingActionButton fabAdd = view.findViewById(R.id.fabAddPlaylist);

        SearchView searchView = view.findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(new SearchQueryListener(1, this));

        dbHelper = new ChannelDbHelper(requireContext());

        // Runs before the adapter exists, so this call only fills the lists and sets the empty
        // view; the adapter then takes filteredPlaylists directly.
        loadPlaylists();

        PlaylistTileAdapter adapter = new PlaylistTileAdapter();
        adapter.context = requireContext();
        adapter.playlists = filteredPlaylists;
        adapter.fragment = this;
        playlistAdapter = adapter;

        // 3 columns in landscape, 2 otherwise.
        int spanCount =
                getResources().getConfiguration().orientation ==
                        Configuration.ORIENTATION_LANDSCAPE ? 3 : 2;

        GridLayoutManager gridLayoutManager =
                new GridLayoutManager(requireContext(), spanCount);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.setAdapter(playlistAdapter);
        recyclerView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

        recyclerView.setFocusable(true);
        // Focus works through key navigation but not touch, so taps leave no focus state.
        recyclerView.setFocusableInTouchMode(false);

        fabAdd.setFocusable(true);
        fabAdd.setFocusableInTouchMode(false);

        // Enlarges the button by 15% while it has focus, so the focus is visible.
        fabAdd.setOnFocusChangeListener((v, hasFocus) -> {
            v.setScaleX(hasFocus ? 1.15f : 1f);
            v.setScaleY(hasFocus ? 1.15f : 1f);
        });

        // Moves focus from the list itself to its first visible tile; GridLayoutManager extends
        // LinearLayoutManager, so the cast holds.
        recyclerView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                LinearLayoutManager lm =
                        (LinearLayoutManager) recyclerView.getLayoutManager();

                if (lm != null && lm.getItemCount() > 0) {
                    View firstView =
                            lm.findViewByPosition(lm.findFirstVisibleItemPosition());

                    if (firstView != null) {
                        firstView.requestFocus();
                    }
                }
            }
        });

        fabAdd.setOnClickListener(v -> showPlaylistDialog(null));

        // Posted so the focus request runs after the view is attached and laid out.
        view.post(() -> fabAdd.requestFocus());

        return view;
    }


}
