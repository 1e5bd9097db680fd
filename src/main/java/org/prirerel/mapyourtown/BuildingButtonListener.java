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
    final Button val$buildingButton;
    final Button val$infoButton;
    final SearchMenuListener this$1;

    BuildingButtonListener(SearchMenuListener mainActivity$g, Button button, Button button1) {
        this.this$1 = mainActivity$g;
        this.val$buildingButton = button;
        this.val$infoButton = button1;
    }

    @Override
    public void onClick(View paramView) {
        // buildingPickerOpen stays true while this dialog is open, so a second tap cannot stack
        // another one. Every close path sets it back to false.
        if (this.this$1.this$0.buildingPickerOpen) return;
        AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.this$1.this$0);
        localBuilder.setOnCancelListener(new BuildingPickerCancelListener(this));
        this.this$1.this$0.buildingPickerOpen = Boolean.valueOf(true);
        EditText localEditText = new EditText(this.this$1.this$0);
        int i;
        try {
            // If the lookup fails, style 0 gives the ListView no default style attribute.
            i = f_2.c("customListViewStyle");
        } catch (f_2.a_2 e) {
            i = 0;
            e.printStackTrace();
        }
        ListView list = new ListView(this.this$1.this$0, null, i);
        try {
            localEditText.setHint(this.this$1.this$0.getResources().getString(f_2.l("search_building_hint")));
            localEditText.setCompoundDrawablesWithIntrinsicBounds(f_2.f("discoverseed_larg1"), 0, 0, 0);
        } catch (f_2.a_2 e) {
            e.printStackTrace();
        }
        // Opens with First50 and an empty query for chosenStreet; typing hands over to the watcher's
        // search.
        ArrayList<k_2> localArrayList = a_2.a(this.this$1.this$0, this.this$1.this$0.addressDatabase(), this.this$1.this$0.searchCity.i, p_2.House, o_2.First50, this.this$1.this$0.searchLimit, this.this$1.this$0.chosenStreet.a,
                "");
        LinearLayout localLinearLayout = new LinearLayout(this.this$1.this$0);
        localLinearLayout.setOrientation(LinearLayout.VERTICAL);
        localLinearLayout.addView(localEditText);
        localLinearLayout.addView(list);
        localBuilder.setView(localLinearLayout);
        // The adapter, click listener and watcher all share localArrayList. The watcher's in-place
        // refill keeps click positions aligned with the rows.
        list.setAdapter(new l_2(this.this$1.this$0, localArrayList));
        list.setOnItemClickListener(new BuildingPickListener(this, localArrayList));
        localEditText.addTextChangedListener(new BuildingSearchWatcher(this, localEditText, localArrayList, list));
        String str2 = null;
        try {
            str2 = this.this$1.this$0.getResources().getString(f_2.l("cancel"));
        } catch (f_2.a_2 e) {
            e.printStackTrace();
        }
        localBuilder.setNegativeButton(str2, new BuildingCancelButtonListener(this));
        // buildingPicker is kept so the item click handler can dismiss this dialog.
        this.this$1.this$0.buildingPicker = localBuilder.show();
    }
}
