package org.prirerel.mapyourtown;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import q2.AddressData;
import q2.Place;

import x2.ResourceIds;

class StreetPickListener implements AdapterView.OnItemClickListener {
    final ArrayList results;
    final StreetButtonListener parent;

    StreetPickListener(StreetButtonListener parent, ArrayList results) {
        this.parent = parent;
        this.results = results;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        // dismiss() does not trigger onCancel, so streetPickerOpen is reset here by hand.
        this.parent.parent.mainActivity.streetPickerOpen = Boolean.valueOf(false);
        this.parent.parent.mainActivity.streetPicker.dismiss();
        Place street = (Place) this.results.get(paramInt);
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
