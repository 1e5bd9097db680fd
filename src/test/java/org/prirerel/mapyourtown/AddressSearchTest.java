/*
 * Drives MainActivity's address search under Robolectric the way a user would: open it from the
 * options menu, pick a city, a street and a building in picker dialogs, then press To map or a
 * reset button. It then checks the activity's chosen fields, the map position and the layers.
 * Other tests call AddressData.search, mapCities and hasBuildings directly against the activity's
 * address database to pin down the search modes and limits. The helpers take the latest dialog to
 * be the one just opened, so each button click must be followed at once by its pick. The picker's
 * content must be a LinearLayout holding the search box at child 0 and the list at child 1.
 */
package org.prirerel.mapyourtown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mapsforge.core.model.Point;
import org.mapsforge.map.layer.Layer;
import org.mapsforge.map.layer.Layers;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import q2.AddressData;
import q2.Place;
import q2.PlaceKind;
import q2.SearchMode;

@RunWith(RobolectricTestRunner.class)
public class AddressSearchTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets a freshly started
     * activity with nothing chosen.
     */
    private final MainActivity activity = MainActivityTest.start();

    /**
     * Clicks menu item 1, then entry 0 of the list it shows (Find an address, as MainActivityTest
     * checks), and returns the dialog shown last, which is the address dialog.
     */
    private Dialog openAddressSearch() {
        shadowOf(activity).clickMenuItem(1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        return ShadowDialog.getLatestDialog();
    }

    private static Button button(Dialog dialog, int id) {
        return (Button) dialog.findViewById(id);
    }

    /** The rows that the open picker lists, after typing text into its box unless text is null. */
    private static ListView picker(String text) {
        // Setting the text before the list is read matters: the rows asserted after picker("pre")
        // are already filtered, so the picker filters as soon as the text changes.
        LinearLayout content = (LinearLayout) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        if (text != null) ((EditText) content.getChildAt(0)).setText(text);
        return (ListView) content.getChildAt(1);
    }

    private static List<String> rows(ListView list) {
        List<String> names = new ArrayList<>();
        // Reads the rows through the adapter, not through the visible children, so rows off screen
        // count too; every item must be a Place.
        for (int i = 0; i < list.getAdapter().getCount(); i++) names.add(((Place) list.getAdapter().getItem(i)).name);
        return names;
    }

    private static void pick(String text, String name) {
        ListView list = picker(text);
        // indexOf returns -1 for a name that is not listed, so a missing name clicks an invalid
        // position instead of failing here.
        list.performItemClick(null, rows(list).indexOf(name), 0);
    }

    private static List<String> names(List<Place> places) {
        List<String> names = new ArrayList<>();
        for (Place place : places) names.add(place.name);
        return names;
    }

    @Test
    public void anAddressOnTheOtherMapSwitchesTheMapAndGetsABalloonThatATapRemoves() {
        Dialog address = openAddressSearch();
        Layers layers = activity.mapView.getLayerManager().getLayers();
        // The slot of the current tile layer is kept so the test can show afterwards that the new
        // map's tile layer sits at the same index.
        int index = layers.indexOf(activity.tileLayer);

        button(address, R.id.CityButton).performClick();
        // Subotica lies on a map other than the start map (its area is subotica), so To map has to
        // switch the map file.
        pick("Sub", "Subotica");
        button(address, R.id.StreetButton).performClick();
        pick(null, "Korzo");
        button(address, R.id.BuildingButton).performClick();
        pick(null, "5");
        button(address, R.id.ToMapButton).performClick();

        assertFalse(address.isShowing());
        assertEquals("subotica", activity.shownCity.area);
        assertSame(activity.tileLayer, layers.get(index));
        assertSame(activity.mapDataStore, activity.tileLayer.getMapDataStore());
        // The new map data must cover the building's point, or the map would be centred outside
        // its tiles.
        assertTrue(activity.mapDataStore.boundingBox().contains(46.1002, 19.6655));
        MainActivityTest.assertShows(activity, 46.1002, 19.6655, 18);

        // The balloon is expected as the topmost layer, because it is added last.
        Layer balloon = layers.get(layers.size() - 1);
        assertTrue(balloon instanceof AddressBalloon);
        Point point = new Point(100, 100);
        // The arguments are the tap's LatLong (null here), the layer's point (100, 100) and the
        // tap point (100, 95); a tap 5 pixels above that point must remove the balloon.
        balloon.onTap(null, point, new Point(100, 95));
        assertFalse(layers.contains(balloon));
    }

    @Test
    public void toMapWithoutABuildingGoesToTheStreetElseToTheCity() {
        // Zoom 15 is set first so that the zoom 12 asserted later proves To map sets the zoom
        // itself and does not keep the current one.
        activity.mapView.setZoomLevel((byte) 15);
        Dialog address = openAddressSearch();
        // With nothing picked, the dialog already holds the shown city (Novi Sad), so To map goes
        // to that city at zoom 12.
        button(address, R.id.ToMapButton).performClick();
        MainActivityTest.assertShows(activity, 45.2551, 19.8335, 12);

        address = openAddressSearch();
        button(address, R.id.StreetButton).performClick();
        pick(null, "Dunavska");
        // A street with no buildings leaves the building button disabled, and To map then goes to
        // the street at zoom 17.
        assertFalse(button(address, R.id.BuildingButton).isEnabled());
        button(address, R.id.ToMapButton).performClick();
        MainActivityTest.assertShows(activity, 45.2560, 19.8480, 17);
    }

    @Test
    public void searchModesAndTheirLimits() {
        SQLiteDatabase db = activity.addressDatabase();
        // The sixth argument caps the count and the last is the search text; ByOneLetter keeps
        // names that start with b, and the results come back sorted by name.
        assertEquals(List.of("Beogradska", "Beogradski kej", "Bulevar oslobodjenja"),
                names(AddressData.search(activity, db, "novisad", PlaceKind.Street, SearchMode.ByOneLetter, 10, 1, "b")));
        // All matches anywhere in the name: ska is found inside both Beogradska and Dunavska.
        assertEquals(List.of("Beogradska", "Dunavska"), names(AddressData.search(activity, db, "novisad", PlaceKind.Street, SearchMode.All, 10, 1, "ska")));
        // The same search with a cap of 1 keeps only the first of the two names.
        assertEquals(List.of("Beogradska"), names(AddressData.search(activity, db, "novisad", PlaceKind.Street, SearchMode.All, 1, 1, "ska")));
        // The names of buildings are their numbers; 1 and 12 both start with 1.
        assertEquals(List.of("1", "12"), names(AddressData.search(activity, db, "novisad", PlaceKind.House, SearchMode.ByOneLetter, 10, 1, "1")));
        // First50 ignores both the cap of 1 and the text x. The map argument does not narrow
        // cities either: Palic and Subotica belong to the subotica map, as the next test shows.
        assertEquals(List.of("Novi Sad", "Palic", "Subotica"),
                names(AddressData.search(activity, db, "novisad", PlaceKind.City, SearchMode.First50, 1, 0, "x")));
        // 60 more cities bring the total to 63, so the fixed limit of 50 shows even when the cap
        // passed in is 100.
        for (int i = 0; i < 60; i++) {
            db.execSQL("INSERT INTO cities (name, map) VALUES (?, 'novisad')", new Object[] {"Town " + i});
        }
        assertEquals(50, AddressData.search(activity, db, "novisad", PlaceKind.City, SearchMode.First50, 100, 0, "").size());
    }

    @Test
    public void theMapsCitiesComeMainTownFirstAndOnlyStreetsWithBuildingsOpenTheBuildingPicker() {
        // The main town comes first and is not in name order: Subotica comes before Palic.
        assertEquals(List.of("Subotica", "Palic"), names(AddressData.mapCities(activity.addressDatabase(), "subotica", activity.searchLimit)));
        // The numbers are street ids: street 1 has buildings and street 3 has none.
        assertTrue(AddressData.hasBuildings(activity.addressDatabase(), "novisad", 1));
        assertFalse(AddressData.hasBuildings(activity.addressDatabase(), "novisad", 3));
    }

    @Test
    public void streetsInAnotherPlaceOfTheCityShowThatPlace() {
        Dialog address = openAddressSearch();
        button(address, R.id.StreetButton).performClick();
        List<String> streets = rows(picker(null));
        assertTrue(streets.contains("Dunavska"));
        assertTrue(streets.contains("Preradoviceva (Petrovaradin)"));
        // Typing pre keeps the Petrovaradin street, so the match ignores case and reads the
        // street's name, not the place added in brackets.
        assertEquals(List.of("Preradoviceva (Petrovaradin)"), rows(picker("pre")));
    }

    @Test
    public void eachResetClearsItsLevelAndTheLevelsBelow() {
        Dialog address = openAddressSearch();
        Button street = button(address, R.id.StreetButton);
        Button building = button(address, R.id.BuildingButton);
        street.performClick();
        pick(null, "Zmaj Jovina");
        building.performClick();
        pick(null, "12");

        address.findViewById(R.id.ResetBuilding).performClick();
        assertNull(activity.chosenBuilding);
        assertEquals("Choose a building", building.getText().toString());
        assertTrue(building.isEnabled());

        // The building is picked again so that ResetStreet is seen clearing a chosen building, not
        // one that was already empty.
        building.performClick();
        pick(null, "12");
        address.findViewById(R.id.ResetStreet).performClick();
        assertNull(activity.chosenStreet);
        assertNull(activity.chosenBuilding);
        assertEquals("Choose a street", street.getText().toString());
        assertFalse(building.isEnabled());
        assertTrue(street.isEnabled());
        // Resetting the street keeps the city level above it.
        assertEquals("Novi Sad", activity.chosenCity.name);

        address.findViewById(R.id.ResetCity).performClick();
        assertNull(activity.chosenCity);
        assertEquals("Choose a city", button(address, R.id.CityButton).getText().toString());
        assertFalse(street.isEnabled());
        assertEquals(View.INVISIBLE, button(address, R.id.ToMapButton).getVisibility());
    }

    @Test
    public void afterBackTheCityButtonOpensAgainAndCancelClearsTheWholeAddress() {
        Dialog address = openAddressSearch();
        button(address, R.id.CityButton).performClick();
        AlertDialog cityPicker = ShadowAlertDialog.getLatestAlertDialog();
        // Back dismisses the city picker; idling the main looper runs the work that the dismissal
        // posts, so the state is settled before the next click.
        cityPicker.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        button(address, R.id.CityButton).performClick();
        // Each click builds a new picker rather than reopening the dismissed one.
        assertNotSame(cityPicker, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        pick(null, "Novi Sad");
        button(address, R.id.StreetButton).performClick();
        pick(null, "Zmaj Jovina");
        button(address, R.id.BuildingButton).performClick();
        pick(null, "12");
        button(address, R.id.CancelButton).performClick();
        assertNull(activity.chosenCity);
        assertNull(activity.chosenStreet);
        assertNull(activity.chosenBuilding);
        assertFalse(address.isShowing());

        // Cancel cleared every choice, yet a newly opened dialog starts again from the shown city,
        // so To map lands on the same point and zoom as with nothing chosen.
        button(openAddressSearch(), R.id.ToMapButton).performClick();
        MainActivityTest.assertShows(activity, 45.2551, 19.8335, 12);
    }
}
