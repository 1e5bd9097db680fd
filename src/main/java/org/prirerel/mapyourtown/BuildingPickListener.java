/*
 * Handles a tap on a row of the building picker: it closes the picker, records the house as
 * chosenBuilding, shows its name on the building button and reveals the to-map button.
 */
package org.prirerel.mapyourtown;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import q2.Place;

class BuildingPickListener implements AdapterView.OnItemClickListener {
    /**
     * The list the picker shows, held by reference, so in-place refills by the watcher are seen
     * here too.
     */
    final ArrayList<Place> results;
    final BuildingButtonListener parent;

    BuildingPickListener(BuildingButtonListener parent, ArrayList<Place> results) {
        this.parent = parent;
        this.results = results;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // dismiss() does not trigger onCancel, so buildingPickerOpen is reset here by hand.
        this.parent.parent.mainActivity.buildingPickerOpen = false;
        // buildingPicker must already hold this dialog, which BuildingButtonListener assigns from
        // show().
        this.parent.parent.mainActivity.buildingPicker.dismiss();
        // position indexes results, the same list the adapter shows, so the row and the item
        // match.
        Place selected = this.results.get(position);
        this.parent.parent.mainActivity.chosenBuilding = selected;
        this.parent.buildingButton.setText(selected.name);
        this.parent.toMapButton.setVisibility(View.VISIBLE);
        // Empties the list shared with the adapter and the text watcher once the pick is made.
        this.results.clear();
    }
}
