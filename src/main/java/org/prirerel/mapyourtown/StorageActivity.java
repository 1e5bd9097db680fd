/*
 * Screen for choosing the storage folder. The list is filled in onCreate and the choice is saved
 * on a tap.
 */
package org.prirerel.mapyourtown;

import android.app.ListActivity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the folders the app can keep its maps and address data in: its internal files folder and
 * each external files folder that exists, the current one checked. A tap saves the folder under
 * pref_storage, which MainActivity reads on its next start.
 */
public class StorageActivity extends ListActivity {
    /**
     * Row order of the list, so position in onListItemClick indexes it directly.
     */
    private final ArrayList<String> folders = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The internal folder goes first, so folders.get(0) always exists and serves as the
        // default below.
        folders.add(getFilesDir().getPath());
        for (File folder : getExternalFilesDirs(null)) {
            // getExternalFilesDirs can hold null for a volume that is not available, hence the
            // check.
            if (folder != null && folder.exists()) folders.add(folder.getPath());
        }
        String current = PreferenceManager.getDefaultSharedPreferences(this).getString("pref_storage", folders.get(0));
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, folders));
        getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // indexOf gives -1 when the saved path is no longer among the listed folders.
        getListView().setItemChecked(folders.indexOf(current), true);
    }

    @Override
    protected void onListItemClick(ListView list, View view, int position, long id) {
        // apply writes in the background, and finish returns to the caller right away.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("pref_storage", folders.get(position)).apply();
        finish();
    }
}
