/*
 * Fills a compact home-screen widget whose layout is widget_small. updateViews wires the next and
 * play/pause buttons to service intents, shows the current title and artist from PlaybackState,
 * picks the play or pause icon, sets album art with a bundled fallback, and makes the title open
 * the main screen. Every value is read from PlaybackState at call time, so the widget shows only
 * what that state held when it was last updated.
 */
package beltaza.musicplayer.widgets.desktop;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.nostra13.universalimageloader.core.ImageLoader;

import beltaza.musicplayer.MusicService;
import beltaza.musicplayer.R;
import beltaza.musicplayer.PlaybackState;
import beltaza.musicplayer.util.ArtUtils;
import beltaza.musicplayer.util.ActivityLauncher;

public class SmallWidget extends BaseWidget {
    @Override
    int getLayoutId() {
        return R.layout.widget_small;
    }

    @Override
    void updateViews(Context context, RemoteViews views, ComponentName service) {
        // setComponent replaces the MusicService class set by the constructor, so taps go to
        // whichever component the caller passes in.
        views.setOnClickPendingIntent(R.id.image_next, PendingIntent.getService(context, 1,
                new Intent(context, MusicService.class).setAction("fmadmonkeyapps.musicplayer.next").setComponent(service),
                0)
        );
        views.setOnClickPendingIntent(R.id.image_playpause, PendingIntent.getService(context, 3,
                new Intent(context, MusicService.class).setAction("beltaza.musicplayer.togglepause").setComponent(service),
                0)
        );
        String title = PlaybackState.getTitle();
        // A null title or artist skips the call, so the view keeps the text the layout defines.
        if (title != null) views.setTextViewText(R.id.textView_title, title);
        String subtitle = PlaybackState.getArtist();
        if (subtitle != null) views.setTextViewText(R.id.textView_subtitle, subtitle);
        views.setImageViewResource(R.id.image_playpause, PlaybackState.isPlaying() ? R.drawable.ic_pause_white_36dp : R.drawable.ic_play_white_36dp);
        long albumId = PlaybackState.getAlbumId();
        // An album id of -1 sets no bitmap, so the cover keeps whatever image the layout shows.
        if (albumId != -1) {
            // loadImageSync blocks until the image is decoded or fails, and a failed load returns
            // null.
            Bitmap artwork = ImageLoader.getInstance().loadImageSync(ArtUtils.getAlbumArtUri(albumId).toString());
            // fall back to the bundled default cover drawable
            if (artwork == null) artwork = ImageLoader.getInstance().loadImageSync("drawable://" + R.drawable.default_cover);
            views.setImageViewBitmap(R.id.imageView_cover, artwork);
        }
        // Tapping the title, not the cover, opens the main screen; FLAG_UPDATE_CURRENT refreshes
        // an existing PendingIntent with request code 0.
        views.setOnClickPendingIntent(R.id.textView_title, PendingIntent.getActivity(context, 0, ActivityLauncher.getMainIntent(context), PendingIntent.FLAG_UPDATE_CURRENT));
    }
}
