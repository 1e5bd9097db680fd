/*
 * Click handler of the to-map button. It closes the address dialog and switches to searchCity's
 * map when that differs from the one shown. It then centres the view on the chosen building,
 * street or city. For a building it also adds an AddressBalloon marker labelled with the street
 * and building names.
 */
package org.prirerel.mapyourtown;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import org.mapsforge.core.model.LatLong;
import org.mapsforge.core.model.MapPosition;

import q2.ViewUtil;

import x2.ResourceIds;

class ToMapListener implements View.OnClickListener {
    final SearchMenuListener parent;
    /**
     * The address dialog built in SearchMenuListener.
     */
    final Dialog dialog;

    ToMapListener(SearchMenuListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        // tileLayer is rebuilt only when searchCity.area differs from shownCity.area. Setting
        // shownCity = searchCity afterwards makes later clicks skip the rebuild.
        if (!this.parent.mainActivity.searchCity.area.equals(this.parent.mainActivity.shownCity.area)) {
            // The index is read before removal so the new tileLayer goes back at the same place in
            // the draw order.
            int index = this.parent.mainActivity.layerManagers.get(0).getLayers().indexOf(this.parent.mainActivity.tileLayer);
            this.parent.mainActivity.layerManagers.get(0).getLayers().remove(this.parent.mainActivity.tileLayer);
            // openMap is called between removing the old tileLayer and building the new one from
            // tileCache, mapDataStore and renderTheme().
            this.parent.mainActivity.openMap();
            this.parent.mainActivity.tileLayer = this.parent.mainActivity.createTileLayer(this.parent.mainActivity.tileCache, this.parent.mainActivity.mapViewPositions.get(0), this.parent.mainActivity.mapDataStore, this.parent.mainActivity.renderTheme(), false, true);
            this.parent.mainActivity.layerManagers.get(0).getLayers().add(index, this.parent.mainActivity.tileLayer);
            // shownCity and searchCity are now the same object. SearchMenuListener builds a new
            // searchCity on its next open.
            this.parent.mainActivity.shownCity = this.parent.mainActivity.searchCity;
            // saveMap is called only on this map-change path, after shownCity has been replaced.
            this.parent.mainActivity.saveMap();
        }
        // Moves to the most specific choice: building at zoom 18, else street at 17, else city at
        // 12. With nothing chosen the view stays where it is.
        if (this.parent.mainActivity.chosenBuilding != null) {
            // Zoom is a byte in the mapsforge MapPosition; 18 is the closest of the three levels
            // used here.
            MapPosition mapPosition = new MapPosition(new LatLong(this.parent.mainActivity.chosenBuilding.lat, this.parent.mainActivity.chosenBuilding.lon), (byte) 18);
            this.parent.mainActivity.mapView.getModel().mapViewPosition.setMapPosition(mapPosition);
            TextView balloonText = new TextView(this.parent.mainActivity);
            try {
                ViewUtil.setBackground(balloonText, this.parent.mainActivity.getResources().getDrawable(ResourceIds.drawable("balloon_overlay_unfocused")));
            } catch (ResourceIds.NotFoundException e) {
                e.printStackTrace();
            }
            balloonText.setGravity(Gravity.CENTER);
            balloonText.setMaxEms(20);
            balloonText.setTextSize(15.0F);
            balloonText.setTextColor(Color.BLACK);
            // chosenStreet is read without a null check, so a building choice relies on a street
            // having been chosen first. The text is the street name, a space and a comma, then the
            // building name, for example Main St ,12.
            balloonText.setText(this.parent.mainActivity.chosenStreet.name + " ," + this.parent.mainActivity.chosenBuilding.name);
            // The TextView is rendered into the bitmap kept in balloonBitmap. Mapsforge bitmaps are
            // reference-counted, and the extra count keeps it alive while the marker draws it.
            this.parent.mainActivity.balloonBitmap = ViewUtil.toBitmap(this.parent.mainActivity, balloonText);
            this.parent.mainActivity.balloonBitmap.incrementRefCount();
            // A vertical offset of minus half the height lifts the bitmap so its bottom edge sits
            // on the point. A 60 px balloon gets -30.
            AddressBalloon balloon = new AddressBalloon(this, mapPosition.latLong, this.parent.mainActivity.balloonBitmap, 0,
                    -this.parent.mainActivity.balloonBitmap.getHeight() / 2);
            // Each click with a building adds another balloon layer; earlier balloons are not
            // removed here.
            this.parent.mainActivity.layerManagers.get(0).getLayers().add(balloon);
        } else if (this.parent.mainActivity.chosenStreet != null) {
            this.parent.mainActivity.mapView.getModel().mapViewPosition.setMapPosition(new MapPosition(
                    new LatLong(this.parent.mainActivity.chosenStreet.lat, this.parent.mainActivity.chosenStreet.lon), (byte) 17));
        } else if (this.parent.mainActivity.chosenCity != null) {
            this.parent.mainActivity.mapView.getModel().mapViewPosition.setMapPosition(new MapPosition(
                    new LatLong(this.parent.mainActivity.chosenCity.lat, this.parent.mainActivity.chosenCity.lon), (byte) 12));
        }
    }
}
