package org.prirerel.mapyourtown;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import q2.k_2;

import x2.f_2;

class CityPickListener implements AdapterView.OnItemClickListener {
    final ArrayList val$results;
    final CityButtonListener this$2;

    CityPickListener(CityButtonListener paramh, ArrayList paramArrayList) {
        this.this$2 = paramh;
        this.val$results = paramArrayList;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        // dismiss() does not trigger onCancel, so cityPickerOpen is reset here by hand.
        this.this$2.parent.mainActivity.cityPickerOpen = Boolean.valueOf(false);
        this.this$2.parent.mainActivity.cityPicker.dismiss();
        k_2 city = (k_2) this.val$results.get(paramInt);
        this.this$2.parent.mainActivity.chosenCity = city;
        this.this$2.cityButton.setText(city.c);
        // After a city pick, the street button is enabled and turned white so a street can be chosen.
        this.this$2.streetButton.setEnabled(true);
        try {
            this.this$2.streetButton.setTextColor(this.this$2.parent.mainActivity.getResources().getColor(f_2.d("white")));
        } catch (f_2.a_2 e) {
            e.printStackTrace();
        }
        this.this$2.toMapButton.setVisibility(View.VISIBLE);
        // Empties the list shared with the dialog's adapter once the pick is made.
        this.val$results.clear();
    }
}
