package org.prirerel.mapyourtown;

import android.content.DialogInterface;

/**
 * A cancel by back key or outside touch frees streetPickerOpen, so the street dialog can open
 * again.
 */
class MainActivity$g$g$a implements DialogInterface.OnCancelListener {
    final MainActivity$g$g this$2;

    MainActivity$g$g$a(MainActivity$g$g paramg) {
        this.this$2 = paramg;
    }

    @Override
    public void onCancel(DialogInterface paramDialogInterface) {
        this.this$2.this$1.this$0.streetPickerOpen = Boolean.valueOf(false);
    }
}
