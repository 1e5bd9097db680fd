/*
 * Click handler for the reset-street icon in the address dialog. It clears chosenStreet and
 * chosenBuilding on the shared MainActivity and puts the street and building buttons back to their
 * prompt texts.
 */
package org.prirerel.mapyourtown;

import android.view.View;
import android.widget.Button;

import x2.ResourceIds;

/**
 * Clears the street and building choices but keeps chosenCity. The street button stays enabled
 * because a city is still set; only the building button is disabled and dimmed.
 */
class ResetStreetListener implements View.OnClickListener {
    final Button streetButton;
    final Button buildingButton;
    final SearchMenuListener parent;

    ResetStreetListener(SearchMenuListener parent, Button streetButton, Button buildingButton) {
        this.parent = parent;
        this.streetButton = streetButton;
        this.buildingButton = buildingButton;
    }

    @Override
    public void onClick(View view) {
        // chosenBuilding is cleared along with the street, since ToMapListener reads
        // chosenStreet.name whenever chosenBuilding is set.
        this.parent.mainActivity.chosenStreet = null;
        try {
            this.streetButton.setText(ResourceIds.string("choose_street"));
        } catch (ResourceIds.NotFoundException e) {
            e.printStackTrace();
        }
        this.parent.mainActivity.chosenBuilding = null;
        this.buildingButton.setEnabled(false);
        try {
            // The colour lookup sits in the same try as the text, so a missing colour resource
            // also leaves the building text unchanged.
            this.buildingButton.setTextColor(this.parent.mainActivity.getResources().getColor(ResourceIds.color("button_pressed_dark")));
            this.buildingButton.setText(ResourceIds.string("choose_building"));
        } catch (ResourceIds.NotFoundException e) {
            e.printStackTrace();
        }
    }
}
