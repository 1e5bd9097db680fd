package x2;

import org.prirerel.mapyourtown.R;

/**
 * Looks up the ids of the app's resources by their names, in the generated R class. Each method
 * takes one kind of resource; a name that R does not hold throws a_2.
 */
public class f_2 {
    /** A resource name that the app does not hold. */
    public static class a_2 extends Exception {
        a_2(String name, Throwable cause) {
            super("No resource named " + name, cause);
        }
    }

    public static int c(String name) throws a_2 {
        return id(R.attr.class, name);
    }

    public static int d(String name) throws a_2 {
        return id(R.color.class, name);
    }

    public static int f(String name) throws a_2 {
        return id(R.drawable.class, name);
    }

    public static int i(String name) throws a_2 {
        return id(R.id.class, name);
    }

    public static int j(String name) throws a_2 {
        return id(R.layout.class, name);
    }

    public static int l(String name) throws a_2 {
        return id(R.string.class, name);
    }

    public static int o(String name) throws a_2 {
        return id(R.xml.class, name);
    }

    private static int id(Class<?> kind, String name) throws a_2 {
        try {
            return kind.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new a_2(name, e);
        }
    }
}
