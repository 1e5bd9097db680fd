/*
 * Cancel handler for the address dialog: it forgets the three address choices held on
 * MainActivity, then dismisses the dialog it was given.
 */
package org.prirerel.mapyourtown;

import android.app.Dialog;
import android.view.View;

/**
 * Clears chosenCity, chosenStreet and chosenBuilding and closes the dialog. The buttons are left
 * unchanged.
 */
class AddressCancelListener implements View.OnClickListener {
    final SearchMenuListener parent;
    final Dialog dialog;

    /**
     * dialog must be the dialog whose button gets this listener, because onClick closes it.
     */
    AddressCancelListener(SearchMenuListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.parent.mainActivity.chosenCity = null;
        this.parent.mainActivity.chosenStreet = null;
        this.parent.mainActivity.chosenBuilding = null;
        this.dialog.dismiss();
    }
}
