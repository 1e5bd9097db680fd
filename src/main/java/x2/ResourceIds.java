/*
 * Resolves resource names held as strings to the integer ids in the generated R class by
 * reflection, so a name read at run time can be turned into an id. Every public method passes one
 * nested R class to lookUp, which does the reflective read and turns any failure into
 * NotFoundException.
 */
package x2;

import org.prirerel.mapyourtown.R;

/**
 * Looks up the ids of the app's resources by their names, in the generated R class. Each method
 * takes one kind of resource; a name that R does not hold throws NotFoundException.
 */
public class ResourceIds {
    /** A resource name that the app does not hold. */
    public static class NotFoundException extends Exception {
        /**
         * Package-private, so only code in x2 creates it; the cause keeps the reflective exception
         * that failed.
         */
        NotFoundException(String name, Throwable cause) {
            super("No resource named " + name, cause);
        }
    }

    public static int attr(String name) throws NotFoundException {
        return lookUp(R.attr.class, name);
    }

    public static int color(String name) throws NotFoundException {
        return lookUp(R.color.class, name);
    }

    public static int drawable(String name) throws NotFoundException {
        return lookUp(R.drawable.class, name);
    }

    public static int id(String name) throws NotFoundException {
        return lookUp(R.id.class, name);
    }

    public static int layout(String name) throws NotFoundException {
        return lookUp(R.layout.class, name);
    }

    public static int string(String name) throws NotFoundException {
        return lookUp(R.string.class, name);
    }

    public static int xml(String name) throws NotFoundException {
        return lookUp(R.xml.class, name);
    }

    /**
     * getField finds only public fields, and R's constants are public static ints; getInt(null)
     * reads the static value. A missing name raises NoSuchFieldException, which is wrapped
     * together with the name so the caller sees which lookup failed.
     */
    private static int lookUp(Class<?> kind, String name) throws NotFoundException {
        try {
            return kind.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new NotFoundException(name, e);
        }
    }
}
