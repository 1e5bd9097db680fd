package org.prirerel.mapyourtown;

import android.content.DialogInterface;

/**
 * Cancel button: dismiss() does not trigger onCancel, so streetPickerOpen is reset here first.
 */
class StreetCancelButtonListener implements DialogInterface.OnClickListener {
    final StreetButtonListener this$2;

    StreetCancelButtonListener(StreetButtonListener paramg) {
        this.this$2 = paramg;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        this.this$2.this$1.this$0.streetPickerOpen = Boolean.valueOf(false);
        paramDialogInterface.dismiss();
    }
}
