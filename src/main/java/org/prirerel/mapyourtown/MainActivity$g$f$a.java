package org.prirerel.mapyourtown;

import android.content.DialogInterface;

/**
 * A cancel by back key or outside touch frees buildingPickerOpen, so the building dialog can open
 * again.
 */
class MainActivity$g$f$a implements DialogInterface.OnCancelListener {
    final MainActivity$g$f this$2;

    MainActivity$g$f$a(MainActivity$g$f paramf) {
        this.this$2 = paramf;
    }

    @Override
    public void onCancel(DialogInterface paramDialogInterface) {
        this.this$2.this$1.this$0.buildingPickerOpen = Boolean.valueOf(false);
    }
}
