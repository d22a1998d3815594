/*
 * Fills the full-size home-screen widget. updateViews gives previous, play/pause and next their
 * own service PendingIntents, all aimed at the component the caller passes. It then writes the
 * title and an "artist - album" subtitle from PlaybackState, picks the play or pause icon, and
 * loads album art with a default-cover fallback. Tapping the cover opens the main screen.
 * WhiteWidget reuses this logic unchanged with its own layout.
 */
package beltaza.musicplayer.widgets.desktop;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.nostra13.universalimageloader.core.ImageLoader;

import beltaza.musicplayer.MusicService;
import beltaza.musicplayer.R;
import beltaza.musicplayer.PlaybackState;
import beltaza.musicplayer.util.ArtUtils;
import beltaza.musicplayer.util.ActivityLauncher;

public class StandardWidget extends BaseWidget {
    @Override
    int getLayoutId() {
        return R.layout.widget_standard;
    }

    @Override
    void updateViews(Context context, RemoteViews views, ComponentName service) {
        // Each button has a fixed request code (next 1, previous 2, toggle 3), matching
        // SmallWidget's codes for the shared buttons.
        views.setOnClickPendingIntent(R.id.image_next, PendingIntent.getService(context, 1,
                new Intent(context, MusicService.class).setAction("fmadmonkeyapps.musicplayer.next").setComponent(service),
                0)
        );
        views.setOnClickPendingIntent(R.id.image_prev, PendingIntent.getService(context, 2,
                new Intent(context, MusicService.class).setAction("beltaza.musicplayer.previous").setComponent(service),
                0)
        );
        views.setOnClickPendingIntent(R.id.image_playpause, PendingIntent.getService(context, 3,
                new Intent(context, MusicService.class).setAction("beltaza.musicplayer.togglepause").setComponent(service),
                0)
        );
        String title = PlaybackState.getTitle();
        if (title != null) views.setTextViewText(R.id.textView_title, title);
        String subtitle = PlaybackState.getArtist();
        // The album is appended only when an artist is present: artist "Muse" and album "Drones"
        // give "Muse - Drones", an empty album gives "Muse", and a null artist leaves the subtitle
        // untouched even if an album exists.
        if (subtitle != null) {
            String album = PlaybackState.getAlbum();
            if (!TextUtils.isEmpty(album)) subtitle += " - " + album;
            views.setTextViewText(R.id.textView_subtitle, subtitle);
        }
        views.setImageViewResource(R.id.image_playpause, PlaybackState.isPlaying() ? R.drawable.ic_pause_white_36dp : R.drawable.ic_play_white_36dp);
        long albumId = PlaybackState.getAlbumId();
        // The id -1 means there is no album, so no artwork is set and the layout's cover image
        // stays.
        if (albumId != -1) {
            // The synchronous load blocks the calling thread, and a failed load returns null,
            // which triggers the fallback below.
            Bitmap artwork = ImageLoader.getInstance().loadImageSync(ArtUtils.getAlbumArtUri(albumId).toString());
            // fall back to the bundled default cover drawable
            if (artwork == null) artwork = ImageLoader.getInstance().loadImageSync("drawable://" + R.drawable.default_cover);
            views.setImageViewBitmap(R.id.imageView_cover, artwork);
        }
        // Here the cover, rather than the title, opens the main screen. FLAG_UPDATE_CURRENT keeps
        // a single refreshed PendingIntent for request code 0.
        views.setOnClickPendingIntent(R.id.imageView_cover, PendingIntent.getActivity(context, 0, ActivityLauncher.getMainIntent(context), PendingIntent.FLAG_UPDATE_CURRENT));

    }
}
