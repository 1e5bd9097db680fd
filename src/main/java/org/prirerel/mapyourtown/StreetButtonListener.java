/*
 * Opens the street picker for chosenCity, an AlertDialog with a search field above a list of
 * streets. The first list comes from AddressData.search with First50, and StreetSearchWatcher
 * refills that same list as the user types. StreetPickListener stores the tapped street in
 * chosenStreet, and the two cancel listeners release streetPickerOpen. All of them reach
 * MainActivity through parent.parent, so they share chosenCity, searchCity, chosenStreet and
 * streetPicker with the address dialog.
 */
package org.prirerel.mapyourtown;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Iterator;

import q2.AddressData;
import q2.Place;
import q2.PlaceAdapter;
import q2.PlaceKind;
import q2.SearchMode;

import x2.ResourceIds;

class StreetButtonListener implements View.OnClickListener {
    /**
     * Buttons of the address dialog, which the pick and search listeners update through this
     * object.
     */
    final Button buildingButton;
    final Button streetButton;
    final Button toMapButton;
    final SearchMenuListener parent;

    StreetButtonListener(SearchMenuListener parent, Button buildingButton, Button streetButton, Button toMapButton) {
        this.parent = parent;
        this.buildingButton = buildingButton;
        this.streetButton = streetButton;
        this.toMapButton = toMapButton;
    }

    @Override
    public void onClick(View view) {
        // streetPickerOpen stays true while the street dialog is open, which blocks a second one
        // from a double tap. Every close path sets it back to false.
        if (this.parent.mainActivity.streetPickerOpen) return;
        // Opening the street dialog drops chosenBuilding and resets the building button text. The
        // building button's enabled state is left as it is.
        this.parent.mainActivity.chosenBuilding = null;
        try {
            this.buildingButton.setText(ResourceIds.string("choose_building"));
        } catch (ResourceIds.NotFoundException e) {
            e.printStackTrace();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.parent.mainActivity);
        // Set on the builder before show(), so it covers back-key and outside-touch cancels of the
        // dialog built here.
        builder.setOnCancelListener(new StreetPickerCancelListener(this));
        this.parent.mainActivity.streetPickerOpen = true;
        EditText searchBar = new EditText(this.parent.mainActivity);
        int listStyle;
        try {
            // If the lookup fails, style 0 gives the ListView no default style attribute.
            listStyle = ResourceIds.attr("customListViewStyle");
        } catch (ResourceIds.NotFoundException e) {
            listStyle = 0;
            e.printStackTrace();
        }
        // listStyle is passed as the defStyleAttr argument of the three-argument ListView
        // constructor.
        ListView list = new ListView(this.parent.mainActivity, null, listStyle);
        try {
            searchBar.setHint(this.parent.mainActivity.getResources().getString(ResourceIds.string("search_street_hint")));
            // The search icon sits at the left edge; StreetSearchWatcher removes it on the first
            // edit.
            searchBar.setCompoundDrawablesWithIntrinsicBounds(ResourceIds.drawable("discoverseed_larg1"), 0, 0, 0);
        } catch (ResourceIds.NotFoundException e) {
            e.printStackTrace();
        }
        // Opens with First50 and an empty query for chosenCity's streets; typing hands over to the
        // watcher's search.
        ArrayList<Place> streets = AddressData.search(this.parent.mainActivity, this.parent.mainActivity.addressDatabase(), this.parent.mainActivity.searchCity.area, PlaceKind.Street, SearchMode.First50, this.parent.mainActivity.searchLimit, this.parent.mainActivity.chosenCity.id, "");
        Iterator<Place> it = streets.iterator();
        // The suffix changes the Place objects in place, so the adapter and a later chosenStreet
        // show it too. For example, street Main St with area Oldtown under city Newtown becomes
        // Main St (Oldtown).
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Place street = it.next();
            // Show the street's place in brackets when it differs from the chosen city
            if ((!street.area.equals(this.parent.mainActivity.chosenCity.name)) && (street.area.length() > 0))
                street.name = (street.name + " (" + street.area + ")");
        }
        LinearLayout layout = new LinearLayout(this.parent.mainActivity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(searchBar);
        layout.addView(list);
        builder.setView(layout);
        // streets is shared by the adapter, click listener and watcher. The watcher refills it in
        // place, so tap positions match the rows.
        list.setAdapter(new PlaceAdapter(this.parent.mainActivity, streets));
        list.setOnItemClickListener(new StreetPickListener(this, streets));
        searchBar.addTextChangedListener(new StreetSearchWatcher(this, searchBar, streets, list));
        String cancel = null;
        try {
            cancel = this.parent.mainActivity.getResources().getString(ResourceIds.string("cancel"));
        } catch (ResourceIds.NotFoundException e) {
            e.printStackTrace();
        }
        // cancel stays null if the lookup fails, and the builder then gets a null button label.
        builder.setNegativeButton(cancel, new StreetCancelButtonListener(this));
        // streetPicker is kept so the item click handler can dismiss this dialog.
        this.parent.mainActivity.streetPicker = builder.show();
    }
}
