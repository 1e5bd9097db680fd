/*
 * Bridges Android views to mapsforge: setBackground sets a view's background as given, and
 * toBitmap renders a view that need not be on screen into a bitmap that map layers can draw.
 */
package q2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import org.mapsforge.core.graphics.Bitmap;
import org.mapsforge.map.android.graphics.AndroidGraphicFactory;

/** Helpers that turn views into pictures for the map. */
public class ViewUtil {
    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }

    /** Lays the view out at its own size and draws it into a mapsforge bitmap. */
    public static Bitmap toBitmap(Context context, View view) {
        // UNSPECIFIED with size 0 lets the view take whatever size its content asks for, so a view
        // never attached to a window still gets a measured size.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        // Layout must come after measure and before draw; without it the view keeps zero bounds
        // and draws nothing.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // A view that measures 0 wide or 0 high makes createBitmap throw IllegalArgumentException.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(view.getMeasuredWidth(),
                view.getMeasuredHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return AndroidGraphicFactory.convertToBitmap(new BitmapDrawable(context.getResources(), bitmap));
    }
}
