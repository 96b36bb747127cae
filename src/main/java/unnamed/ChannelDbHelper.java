package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The user's playlists and the channels cached for each. PlaylistFragment reads playlists by
 * column position, so the column order is fixed: id, name, type, url, mac, device_id, serial.
 */
public class ChannelDbHelper extends SQLiteOpenHelper {
    public static final String DB_NAME = "playlists.db";

    public ChannelDbHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE playlists (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, type TEXT, "
                + "url TEXT, mac TEXT, device_id TEXT, serial TEXT)");
        db.execSQL("CREATE TABLE channels_cache (playlist_id INTEGER, name TEXT, category TEXT, url TEXT, logo TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS playlists");
        db.execSQL("DROP TABLE IF EXISTS channels_cache");
        onCreate(db);
    }

    public boolean isPlaylistExists(String name) {
        SQLiteDatabase db = getReadableDatabase();
        try (Cursor cursor = db.rawQuery("SELECT id FROM playlists WHERE name = ?", new String[]{name})) {
            return cursor.moveToFirst();
        }
    }

    /** The id is left to AUTOINCREMENT. */
    public void addPlaylist(Playlist playlist) {
        getWritableDatabase().insert("playlists", null, toValues(playlist));
    }

    /** An edit may change the URL or type, so the channels cached under the old ones are dropped. */
    public void updatePlaylist(Playlist playlist) {
        SQLiteDatabase db = getWritableDatabase();
        String[] id = {String.valueOf(playlist.id)};
        db.update("playlists", toValues(playlist), "id = ?", id);
        db.delete("channels_cache", "playlist_id = ?", id);
    }

    public void deletePlaylist(int playlistId) {
        SQLiteDatabase db = getWritableDatabase();
        String[] id = {String.valueOf(playlistId)};
        db.delete("channels_cache", "playlist_id = ?", id);
        db.delete("playlists", "id = ?", id);
    }

    private static ContentValues toValues(Playlist playlist) {
        ContentValues values = new ContentValues();
        values.put("name", playlist.name);
        values.put("type", playlist.category);
        values.put("url", playlist.url);
        values.put("mac", playlist.logo);
        values.put("device_id", playlist.deviceId);
        values.put("serial", playlist.serial);
        return values;
    }
}
