package q2;

/** A category of places of interest. */
public class b_2 {
    public int a;
    /** The title. */
    public String c;
    /** The name of the icon's drawable. */
    public String d;
}
