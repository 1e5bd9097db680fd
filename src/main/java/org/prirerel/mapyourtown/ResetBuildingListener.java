/*
 * Reset handler for the building step: it forgets chosenBuilding and puts the choose_building text
 * back on the building button, leaving the street, the city and the to-map button alone.
 */
package org.prirerel.mapyourtown;

import android.view.View;
import android.widget.Button;

import x2.ResourceIds;

/**
 * Clears only the building choice. The building button stays enabled because the street choice is
 * kept.
 */
class ResetBuildingListener implements View.OnClickListener {
    final SearchMenuListener parent;
    final Button buildingButton;

    ResetBuildingListener(SearchMenuListener parent, Button buildingButton) {
        this.parent = parent;
        this.buildingButton = buildingButton;
    }

    @Override
    public void onClick(View view) {
        this.parent.mainActivity.chosenBuilding = null;
        try {
            // chosenBuilding is already cleared by this point, so a failed lookup is only printed.
            this.buildingButton.setText(ResourceIds.string("choose_building"));
        } catch (ResourceIds.NotFoundException e) {
            e.printStackTrace();
        }
    }
}
