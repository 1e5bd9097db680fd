package org.prirerel.mapyourtown;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import q2.a_2;
import q2.k_2;

import x2.f_2;

class StreetPickListener implements AdapterView.OnItemClickListener {
    final ArrayList val$results;
    final StreetButtonListener this$2;

    StreetPickListener(StreetButtonListener paramg, ArrayList paramArrayList) {
        this.this$2 = paramg;
        this.val$results = paramArrayList;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        // dismiss() does not trigger onCancel, so streetPickerOpen is reset here by hand.
        this.this$2.this$1.this$0.streetPickerOpen = Boolean.valueOf(false);
        this.this$2.this$1.this$0.streetPicker.dismiss();
        k_2 street = (k_2) this.val$results.get(paramInt);
        this.this$2.this$1.this$0.chosenStreet = street;
        this.this$2.val$streetButton.setText(street.c);
        // Buildings can only be chosen when the street has any
        if (a_2.g(this.this$2.this$1.this$0.addressDatabase(), this.this$2.this$1.this$0.searchCity.i, this.this$2.this$1.this$0.chosenStreet.a)) {
            this.this$2.val$buildingButton.setEnabled(true);
            try {
                this.this$2.val$buildingButton.setTextColor(this.this$2.this$1.this$0.getResources().getColor(f_2.d("white")));
            } catch (f_2.a_2 e) {
                e.printStackTrace();
            }
        } else {
            this.this$2.val$buildingButton.setEnabled(false);
            try {
                this.this$2.val$buildingButton.setTextColor(this.this$2.this$1.this$0.getResources().getColor(f_2.d("button_pressed_dark")));
            } catch (f_2.a_2 e) {
                e.printStackTrace();
            }
        }
        // The info button is shown once a street is chosen, even when the street has no buildings.
        this.this$2.val$infoButton.setVisibility(View.VISIBLE);
        // Empties the list shared with the adapter and the text watcher once the pick is made.
        this.val$results.clear();
    }
}
