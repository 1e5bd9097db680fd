/*
 * Runs the app without a screen so it can be looked at. It builds MainActivity and prints the
 * shown map, the map centre and zoom, the layer count with the type of the bottom layer, and the
 * options menu titles. It then draws the window several times and writes the last frame as a PNG.
 */
package org.prirerel.mapyourtown;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Menu;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mapsforge.map.model.IMapViewPosition;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

import java.io.FileOutputStream;

/**
 * The start command (mvn -q test -Dtest=StartApp): Robolectric, as the host, builds MainActivity to
 * visible; this prints what the screen shows and saves a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        IMapViewPosition position = activity.mapView.getModel().mapViewPosition;
        System.out.println("Map: " + activity.shownCity.area + ".map, town " + activity.shownCity.name);
        System.out.println("Centre: " + position.getCenter() + ", zoom " + position.getZoomLevel());
        System.out.println("Layers: " + activity.mapView.getLayerManager().getLayers().size() + ", the first "
                + activity.mapView.getLayerManager().getLayers().get(0).getClass().getSimpleName());
        // Filling a RoboMenu by calling onCreateOptionsMenu lists the menu's items without opening
        // the menu.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("Menu: " + menu.getItem(i).getTitle());
        }
        View window = activity.getWindow().getDecorView();
        // createBitmap throws IllegalArgumentException if the decor view has not been given a
        // nonzero width and height.
        Bitmap screenshot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // Each draw shows the frame that mapsforge finished last and frees it to render the next,
        // as the screen's refreshes would: a few of them bring the rendered tiles.
        for (int frame = 0; frame < 8; frame++) {
            // Sleeping gives mapsforge's render threads time to finish tiles; idling then runs the
            // redraws they posted to the main looper, before the window is drawn again.
            Thread.sleep(250);
            shadowOf(Looper.getMainLooper()).idle();
            window.draw(new Canvas(screenshot));
        }
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }
}
