/*
 * Starts the app by copying bundled .map assets into the storage folder and picking the city of
 * the saved map, or of the first map. It then opens a mapsforge MapView with one tile layer over
 * that map file. Address data comes from a SQLite database that addressDatabase() opens lazily and
 * the search listeners reach through this activity. The activity also holds the state those
 * listeners share: the chosen address parts, the picker dialogs and their open flags. openMap()
 * must run before createTileLayer(), because the layer is built on mapDataStore.
 */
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

import q2.AddressData;
import q2.Category;
import q2.Place;
import q2.PlaceAdapter;
import q2.PlaceKind;
import q2.SearchMode;

import x2.ResourceIds;

/**
 * The town map. It shows the map of shownCity, and its menu opens the searches (SearchMenuListener)
 * and the settings. Maps and the address database live in the folder chosen under pref_storage.
 */
public class MainActivity extends Activity {
    /**
     * Preference key holding the area of the city whose map opens at start; saveMap writes it and
     * onCreate reads it.
     */
    static final String PREF_MAP = "pref_map";

    /**
     * Holds one entry, the MapView's layer manager. Its index 0 holds the layers that
     * AddressBalloon removes itself from.
     */
    final ArrayList<LayerManager> layerManagers = new ArrayList<>();
    final ArrayList<IMapViewPosition> mapViewPositions = new ArrayList<>();
    TileCache tileCache;
    MapView mapView;
    /** The most rows that a typed search lists. */
    int searchLimit = 100;
    /**
     * Length of the raw text in the last edited picker search box, set by the city and building
     * text watchers.
     */
    int searchTextLength;
    Place shownCity;
    TileRendererLayer tileLayer;
    AlertDialog cityPicker;
    AlertDialog buildingPicker;
    AlertDialog streetPicker;
    Place chosenCity;
    Place chosenStreet;
    Place chosenBuilding;
    /**
     * searchCity starts as the very object shownCity refers to, so writes to its fields, as in the
     * city picker, also show through shownCity. Its area scopes the searches and names the map
     * that openMap loads.
     */
    Place searchCity;
    /**
     * Each flag is true while its picker is open; each button listener returns early while its
     * flag is set.
     */
    Boolean streetPickerOpen = Boolean.FALSE;
    Boolean cityPickerOpen = Boolean.FALSE;
    Boolean buildingPickerOpen = Boolean.FALSE;
    ArrayList<Category> categories;
    MapDataStore mapDataStore;
    Bitmap balloonBitmap;
    private File storage;
    private SQLiteDatabase database;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidGraphicFactory.createInstance(getApplication());
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // pref_storage names the folder for the maps and address.db, with the app's files folder
        // as the default.
        storage = new File(preferences.getString("pref_storage", getFilesDir().getPath()));
        String firstMap = null;
        try {
            // Each .map asset is copied only once. Files already in storage are left as they are,
            // so a changed asset does not replace an existing copy.
            for (String asset : getAssets().list("")) {
                if (!asset.endsWith(".map")) continue;
                // firstMap is the first .map asset's name without its 4-character extension; for
                // example, town.map gives town. It is the fallback when no map was saved.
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
        // mapCities must find at least one city for the name passed, since get(0) takes the first.
        // If there was no .map asset and no map was saved, that name is null.
        shownCity = AddressData.mapCities(addressDatabase(), preferences.getString(PREF_MAP, firstMap), searchLimit).get(0);

        mapView = new MapView(this);
        setContentView(mapView);
        layerManagers.add(mapView.getLayerManager());
        mapViewPositions.add(mapView.getModel().mapViewPosition);
        tileCache = AndroidUtil.createTileCache(this, "mapcache", mapView.getModel().displayModel.getTileSize(), 1f,
                mapView.getModel().frameBufferModel.getOverdrawFactor());
        searchCity = shownCity;
        openMap();
        // The layer is built on the mapDataStore that openMap has just opened. It uses the default
        // internal theme, is not transparent and draws labels.
        tileLayer = createTileLayer(tileCache, mapViewPositions.get(0), mapDataStore, renderTheme(), false, true);
        layerManagers.get(0).getLayers().add(tileLayer);
        mapView.setCenter(new LatLong(shownCity.lat, shownCity.lon));
        mapView.setZoomLevel((byte) 12);
    }

    @Override
    protected void onDestroy() {
        mapView.destroyAll();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            menu.add(Menu.NONE, 1, Menu.NONE, ResourceIds.string("Search"));
            menu.add(Menu.NONE, 2, Menu.NONE, ResourceIds.string("Settings"));
        } catch (ResourceIds.NotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only id 2 opens the settings; every other item, including id 1, opens the search menu.
        if (item.getItemId() == 2) {
            startActivity(new Intent(this, QuickPrefsActivity.class));
            return true;
        }
        try {
            String[] items = {getString(ResourceIds.string("SearchStreet")), getString(ResourceIds.string("SearchPOI"))};
            new AlertDialog.Builder(this).setTitle(ResourceIds.string("Search")).setItems(items, new SearchMenuListener(this, items)).show();
        } catch (ResourceIds.NotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }

    /** The address database in the storage folder, made from the asset address.sql the first time. */
    SQLiteDatabase addressDatabase() {
        // The database is opened once and then reused. fresh is read before openOrCreateDatabase
        // creates the file.
        if (database == null) {
            File file = new File(storage, "address.db");
            boolean fresh = !file.exists();
            database = SQLiteDatabase.openOrCreateDatabase(file, null);
            if (fresh) {
                try (Scanner statements = new Scanner(getAssets().open("address.sql"), "UTF-8")) {
                    // Statements end at a semicolon followed by optional whitespace and a newline.
                    // For example, "CREATE TABLE a(x);" on one line and "INSERT INTO a VALUES(1);"
                    // on the next run as two statements, each passed without its semicolon.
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

    XmlRenderTheme renderTheme() {
        return InternalRenderTheme.DEFAULT;
    }

    TileRendererLayer createTileLayer(TileCache tileCache, IMapViewPosition position, MapDataStore mapDataStore,
            XmlRenderTheme theme, boolean transparent, boolean renderLabels) {
        return AndroidUtil.createTileRendererLayer(tileCache, position, mapDataStore, theme, transparent,
                renderLabels, false);
    }

    /** Closes the open map and opens the one that searchCity lies on. */
    void openMap() {
        if (mapDataStore != null) mapDataStore.close();
        // The map file name is searchCity.area plus .map, the same name the assets were copied
        // under.
        mapDataStore = new MapFile(new File(storage, searchCity.area + ".map"));
    }

    /** Saves the map of shownCity, so that the next start opens it. */
    void saveMap() {
        // The saved area is the name that onCreate passes to mapCities on the next start.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString(PREF_MAP, shownCity.area).apply();
    }

    /** Lists the places of a category on the current map; a pick moves the map to it. */
    void showPlaces(int category) {
        // category goes into the id slot that the building search fills with a street id. The
        // search runs in All mode with an empty query and returns up to searchLimit rows.
        final ArrayList<Place> places = AddressData.search(this, addressDatabase(), shownCity.area, PlaceKind.Poi, SearchMode.All, searchLimit, category, "");
        new AlertDialog.Builder(this).setAdapter(new PlaceAdapter(this, places), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                // which indexes places, the same list the adapter shows. Zoom 17 is closer than
                // the start zoom of 12.
                mapView.getModel().mapViewPosition.setMapPosition(
                        new MapPosition(new LatLong(places.get(which).lat, places.get(which).lon), (byte) 17));
            }
        }).show();
    }

    /** Shows each category's title with its icon. */
    class CategoryAdapter extends ArrayAdapter<String> {
        /**
         * images is matched to the titles by position, so it needs at least as many entries as
         * there are titles.
         */
        final Integer[] images;

        CategoryAdapter(MainActivity context, String[] titles, Integer[] images) {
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
