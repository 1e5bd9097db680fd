package org.prirerel.mapyourtown;

import android.app.Dialog;
import android.view.View;

/**
 * Clears U, V and W and closes the dialog. The buttons are left unchanged.
 */
class MainActivity$g$e implements View.OnClickListener {
    final MainActivity$g this$1;
    final Dialog val$dialog;

    MainActivity$g$e(MainActivity$g mainActivity$g, Dialog paramDialog) {
        this.this$1 = mainActivity$g;
        this.val$dialog = paramDialog;
    }

    @Override
    public void onClick(View paramView) {
        this.this$1.this$0.U = null;
        this.this$1.this$0.V = null;
        this.this$1.this$0.W = null;
        this.val$dialog.dismiss();
    }
}
