package org.prirerel.mapyourtown;

import android.content.DialogInterface;

/**
 * A cancel by back key or outside touch frees streetPickerOpen, so the street dialog can open
 * again.
 */
class StreetPickerCancelListener implements DialogInterface.OnCancelListener {
    final StreetButtonListener this$2;

    StreetPickerCancelListener(StreetButtonListener paramg) {
        this.this$2 = paramg;
    }

    @Override
    public void onCancel(DialogInterface paramDialogInterface) {
        this.this$2.this$1.this$0.streetPickerOpen = Boolean.valueOf(false);
    }
}
