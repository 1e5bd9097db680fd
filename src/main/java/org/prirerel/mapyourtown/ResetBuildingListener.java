package org.prirerel.mapyourtown;

import android.view.View;
import android.widget.Button;

import x2.f_2;

/**
 * Clears only the building choice. The building button stays enabled because the street choice is
 * kept.
 */
class ResetBuildingListener implements View.OnClickListener {
    final SearchMenuListener this$1;
    final Button val$buildingButton;

    ResetBuildingListener(SearchMenuListener mainActivity$g, Button button) {
        this.this$1 = mainActivity$g;
        this.val$buildingButton = button;
    }

    @Override
    public void onClick(View paramView) {
        this.this$1.this$0.chosenBuilding = null;
        try {
            this.val$buildingButton.setText(f_2.l("choose_building"));
        } catch (f_2.a_2 e) {
            e.printStackTrace();
        }
    }
}
