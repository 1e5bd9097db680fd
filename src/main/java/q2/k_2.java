package q2;

/** One row of the address data: a city, a street, a building or a place of interest. */
public class k_2 {
    public long a;
    /** The name, or a building's number. */
    public String c;
    /** Longitude. */
    public double d;
    /** Latitude. */
    public double f;
    /** A city's map name, a street's place. */
    public String i;
    public String j;
    public String k;
    public String l;
}
