package org.prirerel.mapyourtown;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import q2.Place;

class BuildingPickListener implements AdapterView.OnItemClickListener {
    final ArrayList results;
    final BuildingButtonListener parent;

    BuildingPickListener(BuildingButtonListener parent, ArrayList results) {
        this.parent = parent;
        this.results = results;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        // dismiss() does not trigger onCancel, so buildingPickerOpen is reset here by hand.
        this.parent.parent.mainActivity.buildingPickerOpen = Boolean.valueOf(false);
        this.parent.parent.mainActivity.buildingPicker.dismiss();
        // paramInt indexes results, the same list the adapter shows, so the row and the item
        // match.
        Place selected = (Place) this.results.get(paramInt);
        this.parent.parent.mainActivity.chosenBuilding = selected;
        this.parent.buildingButton.setText(selected.name);
        this.parent.toMapButton.setVisibility(View.VISIBLE);
        // Empties the list shared with the adapter and the text watcher once the pick is made.
        this.results.clear();
    }
}
