package org.prirerel.mapyourtown;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import q2.Place;

import x2.ResourceIds;

class CityPickListener implements AdapterView.OnItemClickListener {
    final ArrayList results;
    final CityButtonListener parent;

    CityPickListener(CityButtonListener parent, ArrayList results) {
        this.parent = parent;
        this.results = results;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        // dismiss() does not trigger onCancel, so cityPickerOpen is reset here by hand.
        this.parent.parent.mainActivity.cityPickerOpen = Boolean.valueOf(false);
        this.parent.parent.mainActivity.cityPicker.dismiss();
        Place city = (Place) this.results.get(paramInt);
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
