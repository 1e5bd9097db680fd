package org.prirerel.mapyourtown;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.mapsforge.core.model.LatLong;
import org.mapsforge.core.model.MapPosition;

import q2.r_2;

import x2.f_2;

class MainActivity$g$d implements View.OnClickListener {
    final MainActivity$g this$1;
    final Dialog val$dialog;

    MainActivity$g$d(MainActivity$g mainActivity$g, Dialog paramDialog) {
        this.this$1 = mainActivity$g;
        this.val$dialog = paramDialog;
    }

    @Override
    public void onClick(View paramView) {
        this.val$dialog.dismiss();
        // O is rebuilt only when X.i differs from N.i. Setting N = X afterwards makes later clicks
        // skip the rebuild.
        if (!this.this$1.this$0.X.i.equals(this.this$1.this$0.N.i)) {
            // The index is read before removal so the new O goes back at the same place in the
            // draw order.
            int j = this.this$1.this$0.E.get(0).getLayers().indexOf(this.this$1.this$0.O);
            this.this$1.this$0.E.get(0).getLayers().remove(this.this$1.this$0.O);
            this.this$1.this$0.w2();
            this.this$1.this$0.O = this.this$1.this$0.s2(this.this$1.this$0.H, this.this$1.this$0.F.get(0), this.this$1.this$0.b1, this.this$1.this$0.C2(), false, true);
            this.this$1.this$0.E.get(0).getLayers().add(j, this.this$1.this$0.O);
            this.this$1.this$0.N = this.this$1.this$0.X;
            this.this$1.this$0.i0();
        }
        // Moves to the most specific choice: building at zoom 18, else street at 17, else city at
        // 12. With nothing chosen the view stays where it is.
        if (this.this$1.this$0.W != null) {
            MapPosition mapPosition = new MapPosition(new LatLong(this.this$1.this$0.W.f, this.this$1.this$0.W.d), (byte) 18);
            this.this$1.this$0.J.getModel().mapViewPosition.setMapPosition(mapPosition);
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
            localTextView.setText(this.this$1.this$0.V.c + " ," + this.this$1.this$0.W.c);
            // The TextView is rendered into the bitmap kept in f0. Mapsforge bitmaps are
            // reference-counted, and the extra count keeps it alive while the marker draws it.
            this.this$1.this$0.f0 = r_2.c(this.this$1.this$0, localTextView);
            this.this$1.this$0.f0.incrementRefCount();
            // A vertical offset of minus half the height lifts the bitmap so its bottom edge sits
            // on the point. A 60 px balloon gets -30.
            MainActivity$g$d$a local1 = new MainActivity$g$d$a(this, mapPosition.latLong, this.this$1.this$0.f0, 0,
                    -this.this$1.this$0.f0.getHeight() / 2);
            this.this$1.this$0.E.get(0).getLayers().add(local1);
        } else if (this.this$1.this$0.V != null) {
            MapPosition localMapPosition2 = new MapPosition(new LatLong(this.this$1.this$0.V.f, this.this$1.this$0.V.d), (byte) 17);
            this.this$1.this$0.J.getModel().mapViewPosition.setMapPosition(localMapPosition2);
        } else if (this.this$1.this$0.U != null) {
            MapPosition localMapPosition1 = new MapPosition(new LatLong(this.this$1.this$0.U.f, this.this$1.this$0.U.d), (byte) 12);
            this.this$1.this$0.J.getModel().mapViewPosition.setMapPosition(localMapPosition1);
        }
    }
}
