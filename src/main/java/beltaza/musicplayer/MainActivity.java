/*
 * Activity with no behaviour of its own; tapping a widget's cover opens it.
 */
package beltaza.musicplayer;

import android.app.Activity;

public class MainActivity extends Activity {
}
