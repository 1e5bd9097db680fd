package org.prirerel.mapyourtown;

import android.content.DialogInterface;

/**
 * A cancel by back key or outside touch frees cityPickerOpen, so the city dialog can open again.
 */
class MainActivity$g$h$a implements DialogInterface.OnCancelListener {
    final MainActivity$g$h this$2;

    MainActivity$g$h$a(MainActivity$g$h paramh) {
        this.this$2 = paramh;
    }

    @Override
    public void onCancel(DialogInterface paramDialogInterface) {
        this.this$2.parent.mainActivity.cityPickerOpen = Boolean.valueOf(false);
    }
}
