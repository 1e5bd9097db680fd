/*
 * Checks the places-of-interest search. Entry 1 behind menu item 1 opens the categories, a picked
 * category lists its places, and a picked place moves the map to it at zoom 17.
 * AddressData.categories supplies the titles in the device language, falls back to English, and
 * lists only the categories that have places on the given map.
 */
package org.prirerel.mapyourtown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import q2.AddressData;
import q2.Category;

@RunWith(RobolectricTestRunner.class)
public class PlacesOfInterestTest {
    private final MainActivity activity = MainActivityTest.start();

    private AlertDialog openCategories() {
        shadowOf(activity).clickMenuItem(1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static List<String> titles(ListAdapter adapter) {
        List<String> titles = new ArrayList<>();
        // The category adapter holds plain title strings, not Category objects.
        for (int i = 0; i < adapter.getCount(); i++) titles.add((String) adapter.getItem(i));
        return titles;
    }

    @Test
    public void aPickedPlaceOfAPickedCategoryIsShownAtZoom17() {
        AlertDialog categories = openCategories();
        ListAdapter adapter = categories.getListView().getAdapter();
        assertEquals(List.of("Restaurants", "Churches", "Museums"), titles(adapter));
        // getView needs a parent to inflate the row. Index 0 of getCompoundDrawables is the left
        // drawable, so each row shows its icon before the title.
        TextView row = (TextView) adapter.getView(0, null, new FrameLayout(activity));
        assertNotNull(row.getCompoundDrawables()[0]);

        // Entry 1 is Churches, which has two places; picking the second moves the map to 45.2560,
        // 19.8440.
        shadowOf(categories).clickOnItem(1);
        AlertDialog places = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, places.getListView().getAdapter().getCount());
        shadowOf(places).clickOnItem(1);
        MainActivityTest.assertShows(activity, 45.2560, 19.8440, 17);
    }

    @Test
    @Config(qualifiers = "sr")
    public void titlesComeInTheDeviceLanguageElseInEnglish() {
        assertEquals(List.of("Restorani", "Crkve", "Museums"), titles(openCategories().getListView().getAdapter()));
    }

    @Test
    public void onlyTheCategoriesWithPlacesOnTheMapAreListed() {
        List<String> titles = new ArrayList<>();
        // On the subotica map, Museums has no places and is left out, although the start map lists
        // it.
        for (Category category : AddressData.categories(activity.addressDatabase(), "subotica", "en")) titles.add(category.title);
        assertEquals(List.of("Restaurants", "Churches"), titles);
    }
}
