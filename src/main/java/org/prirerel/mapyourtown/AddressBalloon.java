package org.prirerel.mapyourtown;

import org.mapsforge.core.graphics.Bitmap;
import org.mapsforge.core.model.LatLong;
import org.mapsforge.core.model.Point;
import org.mapsforge.map.layer.overlay.Marker;

class AddressBalloon extends Marker {
    final ToMapListener parent;

    AddressBalloon(ToMapListener parent, LatLong paramLatLong, Bitmap paramBitmap, int x, int y) {
        super(paramLatLong, paramBitmap, x, y);
        this.parent = parent;
    }

    @Override
    public boolean onLongPress(LatLong paramLatLong, Point barLongPoint, Point pressPoint) {
        // A long press inside the balloon is consumed so it does not reach the layers below.
        if (contains(barLongPoint, pressPoint)) return true;
        return false;
    }

    // Tapping the balloon removes it from the map
    @Override
    public boolean onTap(LatLong paramLatLong, Point barLongPoint, Point pressPoint) {
        // Returns false even after removing itself, so the tap still passes on to other layers.
        if (contains(barLongPoint, pressPoint))
            this.parent.parent.mainActivity.layerManagers.get(0).getLayers().remove(this);
        return false;
    }
}
