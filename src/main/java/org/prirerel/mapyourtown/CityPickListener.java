/*
 * Handles a tap on a row of a city list: it closes cityPicker, records the row as chosenCity,
 * shows its name on the city button, unlocks the street step and reveals the to-map button. Unlike
 * the inline listener in CityButtonListener, it does not copy the row into searchCity.
 */
package org.prirerel.mapyourtown;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import q2.Place;

import x2.ResourceIds;

class CityPickListener implements AdapterView.OnItemClickListener {
    /**
     * results must be the list the picker's adapter shows, so that position selects the row that
     * was tapped.
     */
    final ArrayList<Place> results;
    final CityButtonListener parent;

    CityPickListener(CityButtonListener parent, ArrayList<Place> results) {
        this.parent = parent;
        this.results = results;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // dismiss() does not trigger onCancel, so cityPickerOpen is reset here by hand.
        this.parent.parent.mainActivity.cityPickerOpen = false;
        // cityPicker must already hold the open picker.
        this.parent.parent.mainActivity.cityPicker.dismiss();
        Place city = this.results.get(position);
        this.parent.parent.mainActivity.chosenCity = city;
        this.parent.cityButton.setText(city.name);
        // After a city pick, the street button is enabled and turned white so a street can be chosen.
        this.parent.streetButton.setEnabled(true);
        try {
            this.parent.streetButton.setTextColor(this.parent.parent.mainActivity.getResources().getColor(ResourceIds.color("white")));
        } catch (ResourceIds.NotFoundException e) {
            e.printStackTrace();
        }
        this.parent.toMapButton.setVisibility(View.VISIBLE);
        // Empties the list shared with the dialog's adapter once the pick is made.
        this.results.clear();
    }
}
