/*
 * Names the level of address, or the category listing, that a search returns.
 */
package q2;

/** What a search in AddressData.search lists. */
public enum PlaceKind {
    City,
    Street,
    House,
    /** The places of interest of one category. */
    Poi
}
