/*
 * Handles the widget button intents by moving a shared MediaStore cursor and setting a play flag,
 * both held in PlaybackState, then redraws every widget through BaseWidget.updateAll. The cursor
 * is queried on the first command and reused afterwards. Nothing here plays audio.
 */
package beltaza.musicplayer;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.os.IBinder;
import android.provider.MediaStore;

import beltaza.musicplayer.widgets.desktop.BaseWidget;

/** Carries out the widgets' buttons on the device's songs. */
public class MusicService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Queries all external audio rows with all columns in default order. The open cursor is
        // kept in PlaybackState for later commands.
        if (PlaybackState.songs == null) {
            PlaybackState.songs = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        }
        Cursor songs = PlaybackState.songs;
        // A null query result leaves the state and the widgets untouched.
        if (songs == null) return START_NOT_STICKY;
        String action = intent.getAction();
        if (action.equals("fmadmonkeyapps.musicplayer.next")) {
            // Wraps past the end: with two rows at position 1, moveToNext fails and moveToFirst
            // lands on row 0. An empty cursor sets playing to false.
            PlaybackState.playing = songs.moveToNext() || songs.moveToFirst();
        } else if (action.equals("beltaza.musicplayer.previous")) {
            PlaybackState.playing = songs.moveToPrevious() || songs.moveToLast();
        } else if (action.equals("beltaza.musicplayer.togglepause")) {
            // From before the first row, row 0 is selected first and then the flag is flipped. An
            // empty cursor forces false.
            PlaybackState.playing = (!songs.isBeforeFirst() || songs.moveToFirst()) && !PlaybackState.playing;
        }
        BaseWidget.updateAll(this);
        return START_NOT_STICKY;
    }
}
