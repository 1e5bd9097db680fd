/*
 * Nulls chosenCity, chosenStreet and chosenBuilding on MainActivity in chain order, each followed
 * by its button's reset, and ends by hiding the to-map button. Only the lookups sit in try blocks,
 * so a lookup failure still leaves every choice null and every enabled state set.
 */
package org.prirerel.mapyourtown;

import android.view.View;
import android.widget.Button;

import x2.ResourceIds;

/**
 * Resets the whole chain of city, street and building choices. The street and building buttons go
 * disabled and dimmed, because each needs its parent choice first.
 */
class ResetCityListener implements View.OnClickListener {
    final Button cityButton;
    final Button streetButton;
    final Button buildingButton;
    final Button toMapButton;
    final SearchMenuListener parent;

    /**
     * parent gives the MainActivity whose choice fields are cleared; the four buttons are those of
     * the address dialog.
     */
    ResetCityListener(SearchMenuListener parent, Button cityButton, Button streetButton, Button buildingButton, Button toMapButton) {
        this.parent = parent;
        this.cityButton = cityButton;
        this.streetButton = streetButton;
        this.buildingButton = buildingButton;
        this.toMapButton = toMapButton;
    }

    @Override
    public void onClick(View view) {
        this.parent.mainActivity.chosenCity = null;
        // Each text reset has its own try, so a failed ResourceIds lookup does not stop the resets
        // after it.
        try {
            this.cityButton.setText(ResourceIds.string("choose_city"));
        } catch (ResourceIds.NotFoundException e) {
            e.printStackTrace();
        }
        this.parent.mainActivity.chosenStreet = null;
        this.streetButton.setEnabled(false);
        try {
            // One try covers the colour and the text, so a failed colour lookup also leaves the
            // old street name shown. The button is already disabled by then.
            this.streetButton.setTextColor(this.parent.mainActivity.getResources().getColor(ResourceIds.color("button_pressed_dark")));
            this.streetButton.setText(ResourceIds.string("choose_street"));
        } catch (ResourceIds.NotFoundException e) {
            e.printStackTrace();
        }
        this.parent.mainActivity.chosenBuilding = null;
        this.buildingButton.setEnabled(false);
        try {
            this.buildingButton.setTextColor(this.parent.mainActivity.getResources().getColor(ResourceIds.color("button_pressed_dark")));
            this.buildingButton.setText(ResourceIds.string("choose_building"));
        } catch (ResourceIds.NotFoundException e) {
            e.printStackTrace();
        }
        // Invisible rather than gone, so the to-map button keeps its layout space while hidden.
        this.toMapButton.setVisibility(View.INVISIBLE);
    }
}
