package org.prirerel.mapyourtown;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import org.mapsforge.core.graphics.Bitmap;
import org.mapsforge.core.model.LatLong;
import org.mapsforge.core.model.MapPosition;
import org.mapsforge.map.android.graphics.AndroidGraphicFactory;
import org.mapsforge.map.android.util.AndroidUtil;
import org.mapsforge.map.android.view.MapView;
import org.mapsforge.map.datastore.MapDataStore;
import org.mapsforge.map.layer.LayerManager;
import org.mapsforge.map.layer.cache.TileCache;
import org.mapsforge.map.layer.renderer.TileRendererLayer;
import org.mapsforge.map.model.IMapViewPosition;
import org.mapsforge.map.reader.MapFile;
import org.mapsforge.map.rendertheme.XmlRenderTheme;
import org.mapsforge.map.rendertheme.InternalRenderTheme;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Scanner;

import q2.a_2;
import q2.b_2;
import q2.k_2;
import q2.l_2;
import q2.o_2;
import q2.p_2;

import x2.f_2;

/**
 * The town map. It shows the map of the city N, and its menu opens the searches (MainActivity$g)
 * and the settings. Maps and the address database live in the folder chosen under pref_storage.
 * The field R hides the generated R class here, so resources are looked up through f_2.
 */
public class MainActivity extends Activity {
    static final String PREF_MAP = "pref_map";

    final ArrayList<LayerManager> E = new ArrayList<>();
    final ArrayList<IMapViewPosition> F = new ArrayList<>();
    TileCache H;
    MapView J;
    /** The most rows that a typed search lists. */
    int K = 100;
    int M;
    k_2 N;
    TileRendererLayer O;
    AlertDialog P;
    AlertDialog Q;
    AlertDialog R;
    k_2 U;
    k_2 V;
    k_2 W;
    k_2 X;
    Boolean Y = Boolean.FALSE;
    Boolean Z = Boolean.FALSE;
    Boolean a0 = Boolean.FALSE;
    ArrayList<b_2> b0;
    MapDataStore b1;
    Bitmap f0;
    private File storage;
    private SQLiteDatabase database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidGraphicFactory.createInstance(getApplication());
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        storage = new File(preferences.getString("pref_storage", getFilesDir().getPath()));
        String firstMap = null;
        try {
            for (String asset : getAssets().list("")) {
                if (!asset.endsWith(".map")) continue;
                if (firstMap == null) firstMap = asset.substring(0, asset.length() - 4);
                File file = new File(storage, asset);
                if (!file.exists()) {
                    try (InputStream in = getAssets().open(asset)) {
                        Files.copy(in, file.toPath());
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        N = a_2.b(A2(), preferences.getString(PREF_MAP, firstMap), K).get(0);

        J = new MapView(this);
        setContentView(J);
        E.add(J.getLayerManager());
        F.add(J.getModel().mapViewPosition);
        H = AndroidUtil.createTileCache(this, "mapcache", J.getModel().displayModel.getTileSize(), 1f,
                J.getModel().frameBufferModel.getOverdrawFactor());
        X = N;
        w2();
        O = s2(H, F.get(0), b1, C2(), false, true);
        E.get(0).getLayers().add(O);
        J.setCenter(new LatLong(N.f, N.d));
        J.setZoomLevel((byte) 12);
    }

    @Override
    protected void onDestroy() {
        J.destroyAll();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            menu.add(Menu.NONE, 1, Menu.NONE, f_2.l("Search"));
            menu.add(Menu.NONE, 2, Menu.NONE, f_2.l("Settings"));
        } catch (f_2.a_2 e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 2) {
            startActivity(new Intent(this, QuickPrefsActivity.class));
            return true;
        }
        try {
            String[] items = {getString(f_2.l("SearchStreet")), getString(f_2.l("SearchPOI"))};
            new AlertDialog.Builder(this).setTitle(f_2.l("Search")).setItems(items, new MainActivity$g(this, items)).show();
        } catch (f_2.a_2 e) {
            e.printStackTrace();
        }
        return true;
    }

    /** The address database in the storage folder, made from the asset address.sql the first time. */
    SQLiteDatabase A2() {
        if (database == null) {
            File file = new File(storage, "address.db");
            boolean fresh = !file.exists();
            database = SQLiteDatabase.openOrCreateDatabase(file, null);
            if (fresh) {
                try (Scanner statements = new Scanner(getAssets().open("address.sql"), "UTF-8")) {
                    statements.useDelimiter(";\\s*\\n");
                    while (statements.hasNext()) {
                        database.execSQL(statements.next());
                    }
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return database;
    }

    XmlRenderTheme C2() {
        return InternalRenderTheme.DEFAULT;
    }

    TileRendererLayer s2(TileCache tileCache, IMapViewPosition position, MapDataStore mapDataStore,
            XmlRenderTheme theme, boolean transparent, boolean renderLabels) {
        return AndroidUtil.createTileRendererLayer(tileCache, position, mapDataStore, theme, transparent,
                renderLabels, false);
    }

    /** Closes the open map and opens the one that X lies on. */
    void w2() {
        if (b1 != null) b1.close();
        b1 = new MapFile(new File(storage, X.i + ".map"));
    }

    /** Saves the map of N, so that the next start opens it. */
    void i0() {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString(PREF_MAP, N.i).apply();
    }

    /** Lists the places of a category on the current map; a pick moves the map to it. */
    void n0(int category) {
        final ArrayList<k_2> places = a_2.a(this, A2(), N.i, p_2.Poi, o_2.All, K, category, "");
        new AlertDialog.Builder(this).setAdapter(new l_2(this, places), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                J.getModel().mapViewPosition.setMapPosition(
                        new MapPosition(new LatLong(places.get(which).f, places.get(which).d), (byte) 17));
            }
        }).show();
    }

    /** Shows each category's title with its icon. */
    class p0_2 extends ArrayAdapter<String> {
        final Integer[] images;

        p0_2(MainActivity context, String[] titles, Integer[] images) {
            super(context, android.R.layout.select_dialog_item, titles);
            this.images = images;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) super.getView(position, convertView, parent);
            view.setCompoundDrawablesWithIntrinsicBounds(images[position], 0, 0, 0);
            view.setCompoundDrawablePadding(view.getPaddingLeft());
            return view;
        }
    }
}
