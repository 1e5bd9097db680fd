/*
 * Walks the storage setting from start to end. Menu item 2 starts QuickPrefsActivity, and its
 * first preference starts StorageActivity. That activity lists the internal and external files
 * folders with the current one checked; picking one saves its path under pref_storage and
 * finishes. A later start of MainActivity then finds the map file and the address database in the
 * chosen folder and still opens on Novi Sad.
 */
package org.prirerel.mapyourtown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void choosingTheExternalFolderMovesMapsAndAddressDataThereOnTheNextStart() {
        MainActivity main = MainActivityTest.start();
        shadowOf(main).clickMenuItem(2);
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(QuickPrefsActivity.class.getName(), settings.getComponent().getClassName());

        // The activity is built from the captured intent, so it gets whatever that intent carries.
        QuickPrefsActivity preferences = Robolectric.buildActivity(QuickPrefsActivity.class, settings).setup().get();
        assertEquals("Storage", preferences.findPreference("pref_storage").getTitle());
        preferences.getListView().performItemClick(null, 0, 0);
        Intent storage = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StorageActivity.class.getName(), storage.getComponent().getClassName());

        StorageActivity folders = Robolectric.buildActivity(StorageActivity.class, storage).setup().get();
        ListView list = folders.getListView();
        File external = folders.getExternalFilesDir(null);
        assertEquals(2, list.getCount());
        assertEquals(main.getFilesDir().getPath(), list.getItemAtPosition(0));
        assertEquals(external.getPath(), list.getItemAtPosition(1));
        // Position 0 is checked: the internal folder is the current one while pref_storage is
        // unset.
        assertEquals(0, list.getCheckedItemPosition());
        list.performItemClick(null, 1, 0);
        assertTrue(folders.isFinishing());
        assertEquals(external.getPath(),
                PreferenceManager.getDefaultSharedPreferences(main).getString("pref_storage", null));

        // The move happens on this restart: the files are looked for in the external folder only
        // after MainActivity starts again.
        MainActivity restarted = MainActivityTest.start();
        assertTrue(new File(external, "novisad.map").exists());
        assertTrue(new File(external, "address.db").exists());
        assertEquals("Novi Sad", restarted.shownCity.name);
    }
}
