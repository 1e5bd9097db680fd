package org.prirerel.mapyourtown;

import android.content.DialogInterface;

/**
 * A cancel by back key or outside touch frees cityPickerOpen, so the city dialog can open again.
 */
class CityPickerCancelListener implements DialogInterface.OnCancelListener {
    final CityButtonListener this$2;

    CityPickerCancelListener(CityButtonListener paramh) {
        this.this$2 = paramh;
    }

    @Override
    public void onCancel(DialogInterface paramDialogInterface) {
        this.this$2.parent.mainActivity.cityPickerOpen = Boolean.valueOf(false);
    }
}
