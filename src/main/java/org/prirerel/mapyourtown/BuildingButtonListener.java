package org.prirerel.mapyourtown;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import q2.a_2;
import q2.k_2;
import q2.l_2;
import q2.o_2;
import q2.p_2;

import x2.f_2;

class BuildingButtonListener implements View.OnClickListener {
    final Button buildingButton;
    final Button toMapButton;
    final SearchMenuListener parent;

    BuildingButtonListener(SearchMenuListener parent, Button buildingButton, Button toMapButton) {
        this.parent = parent;
        this.buildingButton = buildingButton;
        this.toMapButton = toMapButton;
    }

    @Override
    public void onClick(View paramView) {
        // buildingPickerOpen stays true while this dialog is open, so a second tap cannot stack
        // another one. Every close path sets it back to false.
        if (this.parent.mainActivity.buildingPickerOpen) return;
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.parent.mainActivity);
        localBuilder.setOnCancelListener(new BuildingPickerCancelListener(this));
        this.parent.mainActivity.buildingPickerOpen = Boolean.valueOf(true);
        EditText localEditText = new EditText(this.parent.mainActivity);
        int i;
        try {
            // If the lookup fails, style 0 gives the ListView no default style attribute.
            i = f_2.c("customListViewStyle");
        } catch (f_2.a_2 e) {
            i = 0;
            e.printStackTrace();
        }
        ListView list = new ListView(this.parent.mainActivity, null, i);
        try {
            localEditText.setHint(this.parent.mainActivity.getResources().getString(f_2.l("search_building_hint")));
            localEditText.setCompoundDrawablesWithIntrinsicBounds(f_2.f("discoverseed_larg1"), 0, 0, 0);
        } catch (f_2.a_2 e) {
            e.printStackTrace();
        }
        // Opens with First50 and an empty query for chosenStreet; typing hands over to the
        // watcher's search.
        ArrayList<k_2> localArrayList = a_2.a(this.parent.mainActivity, this.parent.mainActivity.addressDatabase(), this.parent.mainActivity.searchCity.i, p_2.House, o_2.First50, this.parent.mainActivity.searchLimit, this.parent.mainActivity.chosenStreet.a,
                "");
        LinearLayout localLinearLayout = new LinearLayout(this.parent.mainActivity);
        localLinearLayout.setOrientation(LinearLayout.VERTICAL);
        localLinearLayout.addView(localEditText);
        localLinearLayout.addView(list);
        localBuilder.setView(localLinearLayout);
        // The adapter, click listener and watcher all share localArrayList. The watcher's in-place
        // refill keeps click positions aligned with the rows.
        list.setAdapter(new l_2(this.parent.mainActivity, localArrayList));
        list.setOnItemClickListener(new BuildingPickListener(this, localArrayList));
        localEditText.addTextChangedListener(new BuildingSearchWatcher(this, localEditText, localArrayList, list));
        String str2 = null;
        try {
            str2 = this.parent.mainActivity.getResources().getString(f_2.l("cancel"));
        } catch (f_2.a_2 e) {
            e.printStackTrace();
        }
        localBuilder.setNegativeButton(str2, new BuildingCancelButtonListener(this));
        // buildingPicker is kept so the item click handler can dismiss this dialog.
        this.parent.mainActivity.buildingPicker = localBuilder.show();
    }
}
