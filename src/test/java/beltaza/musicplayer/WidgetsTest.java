/*
 * Robolectric test that drives all three widgets through simulated taps and checks what they
 * display. tap clicks a button, asserts that the click started MusicService, and runs the
 * service's start command with that same intent, so the cursor moves as it would on a device. show
 * reads back the title, the subtitle and whether the pause icon is drawn.
 */
package beltaza.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.database.MatrixCursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import beltaza.musicplayer.widgets.desktop.SmallWidget;
import beltaza.musicplayer.widgets.desktop.StandardWidget;
import beltaza.musicplayer.widgets.desktop.WhiteWidget;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    Application app = RuntimeEnvironment.getApplication();
    ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    View tap(View widget, int button) {
        widget.findViewById(button).performClick();
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(MusicService.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildService(MusicService.class, intent).create().startCommand(0, 1);
        return widget;
    }

    String show(View widget) {
        TextView title = widget.findViewById(R.id.textView_title), subtitle = widget.findViewById(R.id.textView_subtitle);
        // Adds " playing" only when the play/pause image was created from the pause drawable.
        return title.getText() + " / " + subtitle.getText() + (shadowOf(((ImageView) widget.findViewById(R.id.image_playpause)).getDrawable()).getCreatedFromResId() == R.drawable.ic_pause_white_36dp ? " playing" : "");
    }

    @Test
    public void tapsStepThroughTheSongs() {
        MatrixCursor songs = new MatrixCursor(new String[]{"title", "artist", "album", "album_id"});
        songs.addRow(new Object[]{"One", "Ann", "First", 1});
        songs.addRow(new Object[]{"Two", "Bob", "", 2});
        // Handing in a two-row cursor makes onStartCommand skip the MediaStore query. The cursor
        // starts before the first row.
        PlaybackState.songs = songs;
        View standard = widgets.getViewFor(widgets.createWidget(StandardWidget.class, R.layout.widget_standard));
        View small = widgets.getViewFor(widgets.createWidget(SmallWidget.class, R.layout.widget_small));
        View white = widgets.getViewFor(widgets.createWidget(WhiteWidget.class, R.layout.widget_white));

        // Toggling from before the first row selects row 0 and sets playing to true.
        assertEquals("One / Ann playing", show(tap(small, R.id.image_playpause)));
        // Previous from row 0 fails, then wraps to the last row, row 1, and playing stays true.
        assertEquals("Two / Bob playing", show(tap(white, R.id.image_prev)));
        // Next from the last row; the following assertion expects row 0 again.
        tap(standard, R.id.image_next);
        // Toggling while playing clears the flag, so the " playing" suffix is gone. This subtitle
        // also carries the album.
        assertEquals("One / Ann - First", show(tap(white, R.id.image_playpause)));
        // The cover tap must open MainActivity rather than start the service.
        standard.findViewById(R.id.imageView_cover).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
