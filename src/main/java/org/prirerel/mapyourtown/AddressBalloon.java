/*
 * A mapsforge marker owned by a ToMapListener, which it uses to reach the map's first layer
 * manager. It swallows long presses on its bitmap and removes itself from that layer list when
 * tapped.
 */
package org.prirerel.mapyourtown;

import org.mapsforge.core.graphics.Bitmap;
import org.mapsforge.core.model.LatLong;
import org.mapsforge.core.model.Point;
import org.mapsforge.map.layer.overlay.Marker;

class AddressBalloon extends Marker {
    /**
     * Owner; its parent's mainActivity holds the layer list that the balloon is removed from.
     */
    final ToMapListener parent;

    /**
     * x and y go unchanged to Marker as the bitmap's horizontal and vertical offsets.
     */
    AddressBalloon(ToMapListener parent, LatLong latLong, Bitmap bitmap, int x, int y) {
        super(latLong, bitmap, x, y);
        this.parent = parent;
    }

    @Override
    public boolean onLongPress(LatLong tapLatLong, Point layerXY, Point tapXY) {
        // A long press inside the balloon is consumed so it does not reach the layers below.
        if (contains(layerXY, tapXY)) return true;
        // Presses outside the bitmap return false, so other layers can handle them.
        return false;
    }

    // Tapping the balloon removes it from the map
    @Override
    public boolean onTap(LatLong tapLatLong, Point layerXY, Point tapXY) {
        // Returns false even after removing itself, so the tap still passes on to other layers.
        if (contains(layerXY, tapXY))
            this.parent.parent.mainActivity.layerManagers.get(0).getLayers().remove(this);
        return false;
    }
}
