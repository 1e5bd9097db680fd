/*
 * Negative-button handler of the building picker: it lowers buildingPickerOpen on MainActivity and
 * closes the dialog passed in.
 */
package org.prirerel.mapyourtown;

import android.content.DialogInterface;

/**
 * Cancel button: dismiss() does not trigger onCancel, so buildingPickerOpen is reset here first.
 */
class BuildingCancelButtonListener implements DialogInterface.OnClickListener {
    final BuildingButtonListener parent;

    BuildingCancelButtonListener(BuildingButtonListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.parent.parent.mainActivity.buildingPickerOpen = false;
        // The dialog passed in is the picker this button belongs to.
        dialog.dismiss();
    }
}
