/*
 * Shared redraw path for the three home-screen widgets. A subclass names its layout and fills a
 * RemoteViews, and onUpdate pushes that one view tree to every instance of that provider.
 * MusicService calls updateAll after each button command, so every widget class redraws to the
 * current song.
 */
package beltaza.musicplayer.widgets.desktop;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import beltaza.musicplayer.MusicService;

/** Each widget gives its layout and fills it. */
public abstract class BaseWidget extends AppWidgetProvider {
    abstract int getLayoutId();

    abstract void updateViews(Context context, RemoteViews views, ComponentName service);

    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds) {
        ImageLoader loader = ImageLoader.getInstance();
        // The image loader is a process-wide singleton. It is given default settings once, before
        // any subclass fills its views.
        if (!loader.isInited()) loader.init(ImageLoaderConfiguration.createDefault(context));
        RemoteViews views = new RemoteViews(context.getPackageName(), getLayoutId());
        updateViews(context, views, new ComponentName(context, MusicService.class));
        // The same views go to all ids, so every instance of one widget class looks identical.
        manager.updateAppWidget(appWidgetIds, views);
    }

    public static void updateAll(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // These instances exist only to reach each subclass's layout and fill code. Ids are looked
        // up separately for each provider class.
        for (BaseWidget widget : new BaseWidget[]{new StandardWidget(), new SmallWidget(), new WhiteWidget()}) {
            widget.onUpdate(context, manager, manager.getAppWidgetIds(new ComponentName(context, widget.getClass())));
        }
    }
}
