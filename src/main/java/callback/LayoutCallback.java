/*
 * A single-method callback; the layout info arrives untyped as Object.
 */
package callback;

/** Receives window layout info. */
public interface LayoutCallback {
    void invoke(Object value);
}
