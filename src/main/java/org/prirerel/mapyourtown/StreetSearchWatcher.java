/*
 * Live search for the street picker: each text change reruns AddressData.search for chosenCity's
 * streets. It refills the list shared with the adapter and StreetPickListener. Only onTextChanged
 * does work; the other two callbacks are empty.
 */
package org.prirerel.mapyourtown;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Iterator;

import q2.AddressData;
import q2.Place;
import q2.PlaceAdapter;
import q2.PlaceKind;
import q2.SearchMode;

class StreetSearchWatcher implements TextWatcher {
    final EditText searchBar;
    /**
     * Owned by StreetButtonListener and shared with its adapter and pick listener. Here it is only
     * cleared and refilled, never replaced.
     */
    final ArrayList<Place> results;
    final ListView list;
    final StreetButtonListener parent;

    StreetSearchWatcher(StreetButtonListener parent, EditText searchBar, ArrayList<Place> results, ListView list) {
        this.parent = parent;
        this.searchBar = searchBar;
        this.results = results;
        this.list = list;
    }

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
        // searchTextLength records the raw length on MainActivity, spaces included.
        this.parent.parent.mainActivity.searchTextLength = this.searchBar.getText().length();
        // Cleared first so that results never mixes rows from two queries.
        this.results.clear();
        ArrayList<Place> found;
        // Length is measured before trimming, but the query uses the trimmed text. So "a " counts
        // as 2 and searches All for "a", while a single letter uses ByOneLetter.
        if (this.searchBar.getText().toString().length() >= 2) {
            found = AddressData.search(this.parent.parent.mainActivity, this.parent.parent.mainActivity.addressDatabase(), this.parent.parent.mainActivity.searchCity.area, PlaceKind.Street, SearchMode.All, this.parent.parent.mainActivity.searchLimit, this.parent.parent.mainActivity.chosenCity.id,
                    this.searchBar.getText().toString().trim());
        } else {
            // Lengths 0 and 1 come here. An emptied field searches ByOneLetter with empty text,
            // which the prefix LIKE in AddressData.search turns into the pattern %, matching every
            // name up to searchLimit.
            found = AddressData.search(this.parent.parent.mainActivity, this.parent.parent.mainActivity.addressDatabase(), this.parent.parent.mainActivity.searchCity.area, PlaceKind.Street, SearchMode.ByOneLetter, this.parent.parent.mainActivity.searchLimit, this.parent.parent.mainActivity.chosenCity.id,
                    this.searchBar.getText().toString().trim());
        }
        // Copies into results in place, because the adapter and item click listener hold that same
        // list.
        for (int i = 0; i < found.size(); i++)
            this.results.add(found.get(i));
        // found is emptied after the copy, while results keeps the same Place objects.
        found.clear();
        Iterator<Place> iterator = this.results.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                // A new PlaceAdapter over the same list is set each time, so the ListView redraws
                // with the new rows.
                this.list.setAdapter(new PlaceAdapter(this.parent.parent.mainActivity, this.results));
                return;
            }
            // The suffix is written into name itself, so the street button text shows it too after
            // a pick.
            Place street = iterator.next();
            // Show the street's place in brackets when it differs from the chosen city
            if ((!street.area.equals(this.parent.parent.mainActivity.chosenCity.name)) && (street.area.length() > 0))
                street.name = (street.name + " (" + street.area + ")");
        }
    }
}
