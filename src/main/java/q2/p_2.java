package q2;

/** What a search in a_2.a lists. */
public enum p_2 {
    City,
    Street,
    House,
    /** The places of interest of one category. */
    Poi
}
