package org.prirerel.mapyourtown;

import android.view.View;
import android.widget.Button;

import x2.f_2;

/**
 * Clears the street and building choices but keeps chosenCity. The street button stays enabled
 * because a city is still set; only the building button is disabled and dimmed.
 */
class ResetStreetListener implements View.OnClickListener {
    final Button val$streetButton;
    final Button val$buildingButton;
    final SearchMenuListener this$1;

    ResetStreetListener(SearchMenuListener mainActivity$g, Button button, Button button1) {
        this.this$1 = mainActivity$g;
        this.val$streetButton = button;
        this.val$buildingButton = button1;
    }

    @Override
    public void onClick(View paramView) {
        this.this$1.this$0.chosenStreet = null;
        try {
            this.val$streetButton.setText(f_2.l("choose_street"));
        } catch (f_2.a_2 e) {
            e.printStackTrace();
        }
        this.this$1.this$0.chosenBuilding = null;
        this.val$buildingButton.setEnabled(false);
        try {
            this.val$buildingButton.setTextColor(this.this$1.this$0.getResources().getColor(f_2.d("button_pressed_dark")));
            this.val$buildingButton.setText(f_2.l("choose_building"));
        } catch (f_2.a_2 e) {
            e.printStackTrace();
        }
    }
}
