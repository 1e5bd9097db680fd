package org.prirerel.mapyourtown;

import android.content.DialogInterface;

/**
 * A cancel by back key or outside touch frees buildingPickerOpen, so the building dialog can open
 * again.
 */
class BuildingPickerCancelListener implements DialogInterface.OnCancelListener {
    final BuildingButtonListener this$2;

    BuildingPickerCancelListener(BuildingButtonListener paramf) {
        this.this$2 = paramf;
    }

    @Override
    public void onCancel(DialogInterface paramDialogInterface) {
        this.this$2.this$1.this$0.buildingPickerOpen = Boolean.valueOf(false);
    }
}
