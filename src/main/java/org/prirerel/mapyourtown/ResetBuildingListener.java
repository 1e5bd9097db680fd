package org.prirerel.mapyourtown;

import android.view.View;
import android.widget.Button;

import x2.f_2;

/**
 * Clears only the building choice. The building button stays enabled because the street choice is
 * kept.
 */
class ResetBuildingListener implements View.OnClickListener {
    final SearchMenuListener parent;
    final Button buildingButton;

    ResetBuildingListener(SearchMenuListener parent, Button buildingButton) {
        this.parent = parent;
        this.buildingButton = buildingButton;
    }

    @Override
    public void onClick(View paramView) {
        this.parent.mainActivity.chosenBuilding = null;
        try {
            this.buildingButton.setText(f_2.l("choose_building"));
        } catch (f_2.a_2 e) {
            e.printStackTrace();
        }
    }
}
