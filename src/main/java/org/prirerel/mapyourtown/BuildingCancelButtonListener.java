package org.prirerel.mapyourtown;

import android.content.DialogInterface;

/**
 * Cancel button: dismiss() does not trigger onCancel, so buildingPickerOpen is reset here first.
 */
class BuildingCancelButtonListener implements DialogInterface.OnClickListener {
    final BuildingButtonListener this$2;

    BuildingCancelButtonListener(BuildingButtonListener paramf) {
        this.this$2 = paramf;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        this.this$2.this$1.this$0.buildingPickerOpen = Boolean.valueOf(false);
        paramDialogInterface.dismiss();
    }
}
