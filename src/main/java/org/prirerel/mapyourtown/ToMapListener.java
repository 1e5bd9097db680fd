package org.prirerel.mapyourtown;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.mapsforge.core.model.LatLong;
import org.mapsforge.core.model.MapPosition;

import q2.r_2;

import x2.f_2;

class ToMapListener implements View.OnClickListener {
    final SearchMenuListener this$1;
    final Dialog val$dialog;

    ToMapListener(SearchMenuListener mainActivity$g, Dialog paramDialog) {
        this.this$1 = mainActivity$g;
        this.val$dialog = paramDialog;
    }

    @Override
    public void onClick(View paramView) {
        this.val$dialog.dismiss();
        // tileLayer is rebuilt only when searchCity.i differs from shownCity.i. Setting shownCity =
        // searchCity afterwards makes later clicks skip the rebuild.
        if (!this.this$1.this$0.searchCity.i.equals(this.this$1.this$0.shownCity.i)) {
            // The index is read before removal so the new tileLayer goes back at the same place in
            // the draw order.
            int j = this.this$1.this$0.layerManagers.get(0).getLayers().indexOf(this.this$1.this$0.tileLayer);
            this.this$1.this$0.layerManagers.get(0).getLayers().remove(this.this$1.this$0.tileLayer);
            this.this$1.this$0.openMap();
            this.this$1.this$0.tileLayer = this.this$1.this$0.createTileLayer(this.this$1.this$0.tileCache, this.this$1.this$0.mapViewPositions.get(0), this.this$1.this$0.mapDataStore, this.this$1.this$0.renderTheme(), false, true);
            this.this$1.this$0.layerManagers.get(0).getLayers().add(j, this.this$1.this$0.tileLayer);
            this.this$1.this$0.shownCity = this.this$1.this$0.searchCity;
            this.this$1.this$0.saveMap();
        }
        // Moves to the most specific choice: building at zoom 18, else street at 17, else city at
        // 12. With nothing chosen the view stays where it is.
        if (this.this$1.this$0.chosenBuilding != null) {
            MapPosition mapPosition = new MapPosition(new LatLong(this.this$1.this$0.chosenBuilding.f, this.this$1.this$0.chosenBuilding.d), (byte) 18);
            this.this$1.this$0.mapView.getModel().mapViewPosition.setMapPosition(mapPosition);
            TextView localTextView = new TextView(this.this$1.this$0);
            try {
                r_2.b(localTextView, this.this$1.this$0.getResources().getDrawable(f_2.f("balloon_overlay_unfocused")));
            } catch (f_2.a_2 e) {
                e.printStackTrace();
            }
            // 17 is Gravity.CENTER and -16777216 is 0xFF000000, which is opaque black.
            localTextView.setGravity(17);
            localTextView.setMaxEms(20);
            localTextView.setTextSize(15.0F);
            localTextView.setTextColor(-16777216);
            localTextView.setText(this.this$1.this$0.chosenStreet.c + " ," + this.this$1.this$0.chosenBuilding.c);
            // The TextView is rendered into the bitmap kept in balloonBitmap. Mapsforge bitmaps are
            // reference-counted, and the extra count keeps it alive while the marker draws it.
            this.this$1.this$0.balloonBitmap = r_2.c(this.this$1.this$0, localTextView);
            this.this$1.this$0.balloonBitmap.incrementRefCount();
            // A vertical offset of minus half the height lifts the bitmap so its bottom edge sits
            // on the point. A 60 px balloon gets -30.
            AddressBalloon local1 = new AddressBalloon(this, mapPosition.latLong, this.this$1.this$0.balloonBitmap, 0,
                    -this.this$1.this$0.balloonBitmap.getHeight() / 2);
            this.this$1.this$0.layerManagers.get(0).getLayers().add(local1);
        } else if (this.this$1.this$0.chosenStreet != null) {
            MapPosition localMapPosition2 = new MapPosition(new LatLong(this.this$1.this$0.chosenStreet.f, this.this$1.this$0.chosenStreet.d), (byte) 17);
            this.this$1.this$0.mapView.getModel().mapViewPosition.setMapPosition(localMapPosition2);
        } else if (this.this$1.this$0.chosenCity != null) {
            MapPosition localMapPosition1 = new MapPosition(new LatLong(this.this$1.this$0.chosenCity.f, this.this$1.this$0.chosenCity.d), (byte) 12);
            this.this$1.this$0.mapView.getModel().mapViewPosition.setMapPosition(localMapPosition1);
        }
    }
}
