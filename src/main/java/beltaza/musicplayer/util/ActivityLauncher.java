/*
 * Builds the explicit intent that opens MainActivity from a given context.
 */
package beltaza.musicplayer.util;

import android.content.Context;
import android.content.Intent;

import beltaza.musicplayer.MainActivity;

public class ActivityLauncher {
    public static Intent getMainIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }
}
