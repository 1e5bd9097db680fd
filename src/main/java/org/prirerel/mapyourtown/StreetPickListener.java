/*
 * Handles a tap on a street picker row. It closes the picker and makes the tapped street
 * chosenStreet. It then turns the building button on or off depending on whether that street has
 * buildings.
 */
package org.prirerel.mapyourtown;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import q2.AddressData;
import q2.Place;

import x2.ResourceIds;

class StreetPickListener implements AdapterView.OnItemClickListener {
    /**
     * This is the same list the adapter and StreetSearchWatcher use, so position indexes the row
     * shown.
     */
    final ArrayList<Place> results;
    final StreetButtonListener parent;

    StreetPickListener(StreetButtonListener parent, ArrayList<Place> results) {
        this.parent = parent;
        this.results = results;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // dismiss() does not trigger onCancel, so streetPickerOpen is reset here by hand.
        this.parent.parent.mainActivity.streetPickerOpen = false;
        this.parent.parent.mainActivity.streetPicker.dismiss();
        // Read before the clear below. The Place object outlives the clear because chosenStreet
        // keeps it.
        Place street = this.results.get(position);
        this.parent.parent.mainActivity.chosenStreet = street;
        this.parent.streetButton.setText(street.name);
        // Buildings can only be chosen when the street has any
        if (AddressData.hasBuildings(this.parent.parent.mainActivity.addressDatabase(), this.parent.parent.mainActivity.searchCity.area, this.parent.parent.mainActivity.chosenStreet.id)) {
            this.parent.buildingButton.setEnabled(true);
            try {
                this.parent.buildingButton.setTextColor(this.parent.parent.mainActivity.getResources().getColor(ResourceIds.color("white")));
            } catch (ResourceIds.NotFoundException e) {
                e.printStackTrace();
            }
        } else {
            this.parent.buildingButton.setEnabled(false);
            try {
                this.parent.buildingButton.setTextColor(this.parent.parent.mainActivity.getResources().getColor(ResourceIds.color("button_pressed_dark")));
            } catch (ResourceIds.NotFoundException e) {
                e.printStackTrace();
            }
        }
        // The to-map button is shown once a street is chosen, even when the street has no
        // buildings.
        this.parent.toMapButton.setVisibility(View.VISIBLE);
        // Empties the list shared with the adapter and the text watcher once the pick is made.
        this.results.clear();
    }
}
