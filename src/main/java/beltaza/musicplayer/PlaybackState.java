/*
 * Exposes the current row of the shared song cursor as title, artist, album and album id, along
 * with the play flag that MusicService sets.
 */
package beltaza.musicplayer;

import android.database.Cursor;
import android.provider.MediaStore.Audio.Media;

/** The song that the widgets show. */
public class PlaybackState {
    static Cursor songs;
    static boolean playing;

    private static String get(String column) {
        // Null when there is no cursor or it is before the first row (position -1).
        // getColumnIndexOrThrow throws if the column is missing.
        return songs == null || songs.getPosition() < 0 ? null : songs.getString(songs.getColumnIndexOrThrow(column));
    }

    public static String getTitle() {
        return get(Media.TITLE);
    }

    public static String getArtist() {
        return get(Media.ARTIST);
    }

    public static String getAlbum() {
        return get(Media.ALBUM);
    }

    public static long getAlbumId() {
        String id = get(Media.ALBUM_ID);
        // -1 stands for no current row.
        return id == null ? -1 : Long.parseLong(id);
    }

    public static boolean isPlaying() {
        return playing;
    }
}
