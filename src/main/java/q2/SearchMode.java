package q2;

/** How a picker's search box text selects rows. */
public enum SearchMode {
    /** The first 50 by name; the text is not read. */
    First50,
    /** Names that start with the text. */
    ByOneLetter,
    /** Names that contain the text. */
    All
}
