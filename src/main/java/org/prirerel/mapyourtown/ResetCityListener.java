package org.prirerel.mapyourtown;

import android.view.View;
import android.widget.Button;

import x2.f_2;

/**
 * Resets the whole chain of city, street and building choices. The street and building buttons go
 * disabled and dimmed, because each needs its parent choice first.
 */
class ResetCityListener implements View.OnClickListener {
    final Button cityButton;
    final Button streetButton;
    final Button buildingButton;
    final Button toMapButton;
    final SearchMenuListener parent;

    ResetCityListener(SearchMenuListener parent, Button cityButton, Button streetButton, Button buildingButton, Button toMapButton) {
        this.parent = parent;
        this.cityButton = cityButton;
        this.streetButton = streetButton;
        this.buildingButton = buildingButton;
        this.toMapButton = toMapButton;
    }

    @Override
    public void onClick(View paramView) {
        this.parent.mainActivity.chosenCity = null;
        // Each text reset has its own try, so a failed f_2 lookup does not stop the resets after
        // it.
        try {
            this.cityButton.setText(f_2.l("choose_city"));
        } catch (f_2.a_2 e) {
            e.printStackTrace();
        }
        this.parent.mainActivity.chosenStreet = null;
        this.streetButton.setEnabled(false);
        try {
            this.streetButton.setTextColor(this.parent.mainActivity.getResources().getColor(f_2.d("button_pressed_dark")));
            this.streetButton.setText(f_2.l("choose_street"));
        } catch (f_2.a_2 e) {
            e.printStackTrace();
        }
        this.parent.mainActivity.chosenBuilding = null;
        this.buildingButton.setEnabled(false);
        try {
            this.buildingButton.setTextColor(this.parent.mainActivity.getResources().getColor(f_2.d("button_pressed_dark")));
            this.buildingButton.setText(f_2.l("choose_building"));
        } catch (f_2.a_2 e) {
            e.printStackTrace();
        }
        // 4 is View.INVISIBLE, so the to-map button keeps its layout space while hidden.
        this.toMapButton.setVisibility(4);
    }
}
