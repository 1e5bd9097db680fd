/*
 * Static SQLite queries over the cities, streets, buildings, categories and places tables. Every
 * place query goes through places(), which maps the five selected columns by position into a
 * Place. Column 4 therefore becomes area: the map for cities and places, the street's place for
 * streets, and an empty string for buildings. Callers pass the SQLiteDatabase in, and nothing here
 * keeps state.
 */
package q2;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/** Reads the address and places-of-interest data from the database that MainActivity.addressDatabase() opens. */
public class AddressData {
    /**
     * Lists cities (of every map), the streets of city parent, the buildings of street parent, or
     * the places of category parent in map. First50 gives the first 50 by name; ByOneLetter the
     * names that start with text and All those that contain it, at most limit rows.
     */
    public static ArrayList<Place> search(Context context, SQLiteDatabase db, String map, PlaceKind kind, SearchMode mode, int limit,
            long parent, String text) {
        // Bound arguments, all strings, in the order their ? marks appear in sql.
        ArrayList<String> args = new ArrayList<>();
        String sql;
        switch (kind) {
            case City:
                // WHERE 1 is always true, so the LIKE clause below can start with AND for every
                // kind.
                sql = "SELECT id, name, lon, lat, map FROM cities WHERE 1";
                break;
            case Street:
                sql = "SELECT id, name, lon, lat, place FROM streets WHERE city = ?";
                args.add(String.valueOf(parent));
                break;
            case House:
                // number is renamed to name, so ORDER BY and LIKE below work on the building
                // number.
                sql = "SELECT id, number AS name, lon, lat, '' FROM buildings WHERE street = ?";
                args.add(String.valueOf(parent));
                break;
            default:
                // Any other PlaceKind becomes a places query by category and map.
                sql = "SELECT id, name, lon, lat, map FROM places WHERE category = ? AND map = ?";
                args.add(String.valueOf(parent));
                args.add(map);
        }
        // First50 ignores both text and limit and caps the result at 50 rows.
        if (mode == SearchMode.First50) {
            sql += " ORDER BY name LIMIT 50";
        } else {
            // With text Ma, ByOneLetter builds the pattern Ma% and All builds %Ma%. The joining
            // happens in SQL, so the text is bound rather than pasted into the statement.
            sql += mode == SearchMode.ByOneLetter ? " AND name LIKE ? || '%'" : " AND name LIKE '%' || ? || '%'";
            sql += " ORDER BY name LIMIT ?";
            args.add(text);
            args.add(String.valueOf(limit));
        }
        // places() closes the cursor after reading it.
        return places(db.rawQuery(sql, args.toArray(new String[0])));
    }

    /** The cities of a map, its main town (the first in the data) first. */
    public static ArrayList<Place> mapCities(SQLiteDatabase db, String map, int limit) {
        return places(db.rawQuery("SELECT id, name, lon, lat, map FROM cities WHERE map = ? ORDER BY id LIMIT ?",
                new String[] {map, String.valueOf(limit)}));
    }

    /** The categories that have places in a map, with their titles in lang, else in English. */
    public static ArrayList<Category> categories(SQLiteDatabase db, String map, String lang) {
        ArrayList<Category> categories = new ArrayList<>();
        // For lang de, each English row en is joined to the de row with the same id if there is
        // one. COALESCE takes that row's name, or else the English name.
        try (Cursor cursor = db.rawQuery("SELECT en.id, COALESCE(own.name, en.name), en.icon FROM categories en"
                + " LEFT JOIN categories own ON own.id = en.id AND own.lang = ?"
                + " WHERE en.lang = 'en' AND en.id IN (SELECT category FROM places WHERE map = ?) ORDER BY en.id",
                new String[] {lang, map})) {
            while (cursor.moveToNext()) {
                Category category = new Category();
                category.id = cursor.getInt(0);
                category.title = cursor.getString(1);
                category.icon = cursor.getString(2);
                categories.add(category);
            }
        }
        return categories;
    }

    /** Whether the street has buildings. */
    public static boolean hasBuildings(SQLiteDatabase db, String map, long street) {
        // Counts the buildings rows whose street column equals the given id.
        return DatabaseUtils.queryNumEntries(db, "buildings", "street = ?", new String[] {String.valueOf(street)}) > 0;
    }

    private static ArrayList<Place> places(Cursor cursor) {
        ArrayList<Place> result = new ArrayList<>();
        // try (cursor) closes the cursor passed in, even if reading a row throws.
        try (cursor) {
            while (cursor.moveToNext()) {
                Place place = new Place();
                place.id = cursor.getLong(0);
                place.name = cursor.getString(1);
                place.lon = cursor.getDouble(2);
                place.lat = cursor.getDouble(3);
                place.area = cursor.getString(4);
                result.add(place);
            }
        }
        return result;
    }
}
