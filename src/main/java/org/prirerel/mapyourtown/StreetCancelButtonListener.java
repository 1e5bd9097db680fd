/*
 * Negative-button handler of the street picker; it frees the picker flag and closes the dialog.
 */
package org.prirerel.mapyourtown;

import android.content.DialogInterface;

/**
 * Cancel button: dismiss() does not trigger onCancel, so streetPickerOpen is reset here first.
 */
class StreetCancelButtonListener implements DialogInterface.OnClickListener {
    final StreetButtonListener parent;

    StreetCancelButtonListener(StreetButtonListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cleared before dismiss, the same order StreetPickListener uses.
        this.parent.parent.mainActivity.streetPickerOpen = false;
        dialog.dismiss();
    }
}
