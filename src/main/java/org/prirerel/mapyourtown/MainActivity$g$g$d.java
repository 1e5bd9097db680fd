package org.prirerel.mapyourtown;

import android.content.DialogInterface;

/**
 * Cancel button: dismiss() does not trigger onCancel, so streetPickerOpen is reset here first.
 */
class MainActivity$g$g$d implements DialogInterface.OnClickListener {
    final MainActivity$g$g this$2;

    MainActivity$g$g$d(MainActivity$g$g paramg) {
        this.this$2 = paramg;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        this.this$2.this$1.this$0.streetPickerOpen = Boolean.valueOf(false);
        paramDialogInterface.dismiss();
    }
}
