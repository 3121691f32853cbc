/*
 * Returns the value when it is non-null, so the check can wrap an expression inline.
 */
package check;

public final class Guards {
    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
