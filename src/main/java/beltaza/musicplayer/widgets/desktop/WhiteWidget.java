/*
 * Shows the standard widget's content and buttons in the white layout.
 */
package beltaza.musicplayer.widgets.desktop;

import beltaza.musicplayer.R;

public class WhiteWidget extends StandardWidget {
    @Override
    int getLayoutId() {
        return R.layout.widget_white;
    }
}
