/*
 * Plain mutable record for one row of address data; the adapter and the tests read its name, and
 * the tests also read lat, lon and area.
 */
package q2;

/** One row of the address data: a city, a street, a building or a place of interest. */
public class Place {
    public long id;
    /** The name, or a building's number. */
    public String name;
    /** Longitude. */
    public double lon;
    /** Latitude. */
    public double lat;
    /** A city's map name, a street's place. */
    public String area;
    public String j;
    public String k;
    public String l;
}
