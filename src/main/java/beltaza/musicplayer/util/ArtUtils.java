/*
 * Appends an album id to the media provider's album art path.
 */
package beltaza.musicplayer.util;

import android.net.Uri;

public class ArtUtils {
    public static Uri getAlbumArtUri(long albumId) {
        return Uri.parse("content://media/external/audio/albumart/" + albumId);
    }
}
