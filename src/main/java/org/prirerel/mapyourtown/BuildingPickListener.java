package org.prirerel.mapyourtown;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import q2.k_2;

class BuildingPickListener implements AdapterView.OnItemClickListener {
    final ArrayList val$results;
    final BuildingButtonListener this$2;

    BuildingPickListener(BuildingButtonListener paramf, ArrayList paramArrayList) {
        this.this$2 = paramf;
        this.val$results = paramArrayList;
    }

    @Override
    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong) {
        // dismiss() does not trigger onCancel, so buildingPickerOpen is reset here by hand.
        this.this$2.this$1.this$0.buildingPickerOpen = Boolean.valueOf(false);
        this.this$2.this$1.this$0.buildingPicker.dismiss();
        // paramInt indexes results, the same list the adapter shows, so the row and the item
        // match.
        k_2 selected = (k_2) this.val$results.get(paramInt);
        this.this$2.this$1.this$0.chosenBuilding = selected;
        this.this$2.val$buildingButton.setText(selected.c);
        this.this$2.val$infoButton.setVisibility(View.VISIBLE);
        // Empties the list shared with the adapter and the text watcher once the pick is made.
        this.val$results.clear();
    }
}
