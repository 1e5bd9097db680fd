/*
 * Cancel callback of the building picker, registered by BuildingButtonListener through
 * setOnCancelListener. It touches only the open flag and leaves chosenBuilding as it was.
 */
package org.prirerel.mapyourtown;

import android.content.DialogInterface;

/**
 * A cancel by back key or outside touch frees buildingPickerOpen, so the building dialog can open
 * again.
 */
class BuildingPickerCancelListener implements DialogInterface.OnCancelListener {
    final BuildingButtonListener parent;

    BuildingPickerCancelListener(BuildingButtonListener parent) {
        this.parent = parent;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.parent.parent.mainActivity.buildingPickerOpen = false;
    }
}
