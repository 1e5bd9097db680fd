package org.prirerel.mapyourtown;

import android.app.Dialog;
import android.view.View;

/**
 * Clears chosenCity, chosenStreet and chosenBuilding and closes the dialog. The buttons are left
 * unchanged.
 */
class AddressCancelListener implements View.OnClickListener {
    final SearchMenuListener this$1;
    final Dialog val$dialog;

    AddressCancelListener(SearchMenuListener mainActivity$g, Dialog paramDialog) {
        this.this$1 = mainActivity$g;
        this.val$dialog = paramDialog;
    }

    @Override
    public void onClick(View paramView) {
        this.this$1.this$0.chosenCity = null;
        this.this$1.this$0.chosenStreet = null;
        this.this$1.this$0.chosenBuilding = null;
        this.val$dialog.dismiss();
    }
}
