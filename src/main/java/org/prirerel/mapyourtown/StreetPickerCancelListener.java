/*
 * Cancel hook of the street picker, registered in StreetButtonListener. It only resets the flag
 * that guards against a second picker.
 */
package org.prirerel.mapyourtown;

import android.content.DialogInterface;

/**
 * A cancel by back key or outside touch frees streetPickerOpen, so the street dialog can open
 * again.
 */
class StreetPickerCancelListener implements DialogInterface.OnCancelListener {
    final StreetButtonListener parent;

    StreetPickerCancelListener(StreetButtonListener parent) {
        this.parent = parent;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.parent.parent.mainActivity.streetPickerOpen = false;
    }
}
