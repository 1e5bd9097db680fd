/*
 * Starts MainActivity under Robolectric and checks what it shows on a first start and after a
 * saved map. It also gives start and assertShows to the other test classes. start runs the full
 * lifecycle up to resumed and visible, so the map view, the tile layer and the address database
 * are ready when it returns.
 */
package org.prirerel.mapyourtown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mapsforge.core.model.LatLong;
import org.mapsforge.core.model.MapPosition;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import q2.AddressData;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Compares the position held in the map view's model, latitude and longitude to within 1e-6
     * degrees and the zoom exactly; it reads the model, not the drawn screen, so it needs no
     * rendering.
     */
    static void assertShows(MainActivity activity, double latitude, double longitude, int zoom) {
        MapPosition position = activity.mapView.getModel().mapViewPosition.getMapPosition();
        assertEquals(latitude, position.latLong.latitude, 1e-6);
        assertEquals(longitude, position.latLong.longitude, 1e-6);
        assertEquals(zoom, position.zoomLevel);
    }

    @Test
    public void startShowsTheFirstMapOnItsTownAndSearchOffersTwoSearches() {
        MainActivity activity = start();

        assertEquals("Novi Sad", activity.shownCity.name);
        // Layer 0 is drawn first, so every other layer draws over the tiles.
        assertSame(activity.tileLayer, activity.mapView.getLayerManager().getLayers().get(0));
        assertSame(activity.mapDataStore, activity.tileLayer.getMapDataStore());
        assertTrue(activity.mapDataStore.boundingBox().contains(new LatLong(activity.shownCity.lat, activity.shownCity.lon)));
        assertShows(activity, activity.shownCity.lat, activity.shownCity.lon, 12);

        // Menu item 1 opens a list of the two searches; AddressSearchTest picks entry 0 of it and
        // PlacesOfInterestTest picks entry 1.
        shadowOf(activity).clickMenuItem(1);
        ListAdapter items = ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter();
        assertEquals(2, items.getCount());
        assertEquals("Find an address", items.getItem(0));
        assertEquals("Places of interest", items.getItem(1));
    }

    @Test
    public void theMapSavedBySaveMapOpensOnTheNextStart() {
        MainActivity activity = start();
        // mapCities lists the map's main town first, so get(0) is Subotica.
        activity.shownCity = AddressData.mapCities(activity.addressDatabase(), "subotica", activity.searchLimit).get(0);
        activity.saveMap();

        // The second start in the same test shares the first one's saved storage, which is how it
        // sees the map that saveMap saved.
        MainActivity next = start();
        assertEquals("Subotica", next.shownCity.name);
        assertTrue(next.mapDataStore.boundingBox().contains(new LatLong(next.shownCity.lat, next.shownCity.lon)));
        assertShows(next, next.shownCity.lat, next.shownCity.lon, 12);
    }
}
