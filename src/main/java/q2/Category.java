/*
 * Plain data holder for a category of places of interest, with public fields and no behaviour.
 */
package q2;

/** A category of places of interest. */
public class Category {
    public int id;
    /** The title. */
    public String title;
    /** The name of the icon's drawable. */
    public String icon;
}
