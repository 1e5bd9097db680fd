/*
 * Opens the building picker for the chosen street: a search box above a list of houses from the
 * address database, scoped by searchCity's area and chosenStreet's id. The list it fills is shared
 * by the adapter, BuildingPickListener and BuildingSearchWatcher. Back and outside touches go to
 * BuildingPickerCancelListener, and the Cancel button goes to BuildingCancelButtonListener. The
 * buildingPickerOpen flag on MainActivity is raised here and lowered by those three handlers, and
 * buildingPicker is stored so the pick handler can close the dialog.
 */
package org.prirerel.mapyourtown;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import q2.AddressData;
import q2.Place;
import q2.PlaceAdapter;
import q2.PlaceKind;
import q2.SearchMode;

import x2.ResourceIds;

class BuildingButtonListener implements View.OnClickListener {
    /**
     * BuildingPickListener writes the picked name onto buildingButton and makes toMapButton
     * visible.
     */
    final Button buildingButton;
    final Button toMapButton;
    final SearchMenuListener parent;

    BuildingButtonListener(SearchMenuListener parent, Button buildingButton, Button toMapButton) {
        this.parent = parent;
        this.buildingButton = buildingButton;
        this.toMapButton = toMapButton;
    }

    @Override
    public void onClick(View view) {
        // buildingPickerOpen stays true while this dialog is open, so a second tap cannot stack
        // another one. Every close path sets it back to false.
        if (this.parent.mainActivity.buildingPickerOpen) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(this.parent.mainActivity);
        builder.setOnCancelListener(new BuildingPickerCancelListener(this));
        this.parent.mainActivity.buildingPickerOpen = true;
        EditText searchBar = new EditText(this.parent.mainActivity);
        int listStyle;
        try {
            // If the lookup fails, style 0 gives the ListView no default style attribute.
            listStyle = ResourceIds.attr("customListViewStyle");
        } catch (ResourceIds.NotFoundException e) {
            listStyle = 0;
            e.printStackTrace();
        }
        // The ListView takes listStyle as its default style attribute and gets no AttributeSet.
        ListView list = new ListView(this.parent.mainActivity, null, listStyle);
        try {
            // Each resource lookup here can throw NotFoundException, and both lines share one try,
            // so a failed hint lookup also skips the icon.
            searchBar.setHint(this.parent.mainActivity.getResources().getString(ResourceIds.string("search_building_hint")));
            searchBar.setCompoundDrawablesWithIntrinsicBounds(ResourceIds.drawable("discoverseed_larg1"), 0, 0, 0);
        } catch (ResourceIds.NotFoundException e) {
            e.printStackTrace();
        }
        // Opens with First50 and an empty query for chosenStreet; typing hands over to the
        // watcher's search.
        ArrayList<Place> buildings = AddressData.search(this.parent.mainActivity, this.parent.mainActivity.addressDatabase(), this.parent.mainActivity.searchCity.area, PlaceKind.House, SearchMode.First50, this.parent.mainActivity.searchLimit, this.parent.mainActivity.chosenStreet.id,
                "");
        LinearLayout layout = new LinearLayout(this.parent.mainActivity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(searchBar);
        layout.addView(list);
        builder.setView(layout);
        // The adapter, click listener and watcher all share buildings. The watcher's in-place
        // refill keeps click positions aligned with the rows.
        list.setAdapter(new PlaceAdapter(this.parent.mainActivity, buildings));
        list.setOnItemClickListener(new BuildingPickListener(this, buildings));
        searchBar.addTextChangedListener(new BuildingSearchWatcher(this, searchBar, buildings, list));
        String cancel = null;
        try {
            cancel = this.parent.mainActivity.getResources().getString(ResourceIds.string("cancel"));
        } catch (ResourceIds.NotFoundException e) {
            e.printStackTrace();
        }
        // cancel stays null if its lookup failed, and that null is then passed as the button text.
        builder.setNegativeButton(cancel, new BuildingCancelButtonListener(this));
        // buildingPicker is kept so the item click handler can dismiss this dialog.
        this.parent.mainActivity.buildingPicker = builder.show();
    }
}
