/*
 * Wraps a Class so values can be tested against it, subclasses included.
 */
package kinds;

/** The type of the values a listener takes. */
public class TypeRef {
    public final Class type;

    public TypeRef(Class type) {
        this.type = type;
    }

    public boolean isInstance(Object value) {
        return type.isInstance(value);
    }
}
