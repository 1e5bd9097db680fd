/*
 * Cancel callback of the city picker, set by CityButtonListener through setOnCancelListener. It
 * leaves chosenCity and the buttons as they are and changes only the open flag.
 */
package org.prirerel.mapyourtown;

import android.content.DialogInterface;

/**
 * A cancel by back key or outside touch frees cityPickerOpen, so the city dialog can open again.
 */
class CityPickerCancelListener implements DialogInterface.OnCancelListener {
    final CityButtonListener parent;

    CityPickerCancelListener(CityButtonListener parent) {
        this.parent = parent;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.parent.parent.mainActivity.cityPickerOpen = false;
    }
}
