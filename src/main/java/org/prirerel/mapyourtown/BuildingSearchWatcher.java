/*
 * Re-runs the house search each time the building picker's search text changes and shows the
 * results. It writes into the list it shares with the adapter and BuildingPickListener, scopes the
 * search to searchCity's area and chosenStreet's id, and records the text length in
 * searchTextLength.
 */
package org.prirerel.mapyourtown;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;

import q2.AddressData;
import q2.Place;
import q2.PlaceAdapter;
import q2.PlaceKind;
import q2.SearchMode;

class BuildingSearchWatcher implements TextWatcher {
    /**
     * results and list come from BuildingButtonListener; list gets a new PlaceAdapter after every
     * change.
     */
    final EditText searchBar;
    final ArrayList<Place> results;
    final ListView list;
    final BuildingButtonListener parent;

    BuildingSearchWatcher(BuildingButtonListener parent, EditText searchBar, ArrayList<Place> results, ListView list) {
        this.parent = parent;
        this.searchBar = searchBar;
        this.results = results;
        this.list = list;
    }

    /**
     * Only onTextChanged does any work; the other two callbacks are empty.
     */
    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Drops the search icon on the first change. The icon is not restored even if the text is
        // emptied.
        this.searchBar.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.parent.parent.mainActivity.searchTextLength = this.searchBar.getText().length();
        // results is the list the adapter and click listener also hold. It is refilled in place,
        // not replaced, so tap positions match the rows shown.
        this.results.clear();
        // Every change queries with ByOneLetter on the trimmed text. The First50 list is used only
        // when the dialog opens.
        ArrayList<Place> found = AddressData.search(this.parent.parent.mainActivity, this.parent.parent.mainActivity.addressDatabase(), this.parent.parent.mainActivity.searchCity.area, PlaceKind.House, SearchMode.ByOneLetter, this.parent.parent.mainActivity.searchLimit, this.parent.parent.mainActivity.chosenStreet.id, this.searchBar.getText().toString().trim());
        int i = 0;
        // Copies found into results one at a time, then clears found and rebinds the list. The
        // loop ends only through the return once i reaches found.size(), so an empty result leaves
        // an empty list.
        while (true) {
            if (i >= found.size()) {
                found.clear();
                this.list.setAdapter(new PlaceAdapter(this.parent.parent.mainActivity, this.results));
                return;
            }
            this.results.add(found.get(i));
            i += 1;
        }
    }
}
