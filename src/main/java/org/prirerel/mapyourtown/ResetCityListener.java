package org.prirerel.mapyourtown;

import android.view.View;
import android.widget.Button;

import x2.f_2;

/**
 * Resets the whole chain of city, street and building choices. The street and building buttons go
 * disabled and dimmed, because each needs its parent choice first.
 */
class ResetCityListener implements View.OnClickListener {
    final Button val$cityButton;
    final Button val$streetButton;
    final Button val$buildingButton;
    final Button val$infoButton;
    final SearchMenuListener this$1;

    ResetCityListener(SearchMenuListener mainActivity$g, Button button, Button button1, Button button2, Button button3) {
        this.this$1 = mainActivity$g;
        this.val$cityButton = button;
        this.val$streetButton = button1;
        this.val$buildingButton = button2;
        this.val$infoButton = button3;
    }

    @Override
    public void onClick(View paramView) {
        this.this$1.this$0.chosenCity = null;
        // Each text reset has its own try, so a failed f_2 lookup does not stop the resets after
        // it.
        try {
            this.val$cityButton.setText(f_2.l("choose_city"));
        } catch (f_2.a_2 e) {
            e.printStackTrace();
        }
        this.this$1.this$0.chosenStreet = null;
        this.val$streetButton.setEnabled(false);
        try {
            this.val$streetButton.setTextColor(this.this$1.this$0.getResources().getColor(f_2.d("button_pressed_dark")));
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
        // 4 is View.INVISIBLE, so the info button keeps its layout space while hidden.
        this.val$infoButton.setVisibility(4);
    }
}
