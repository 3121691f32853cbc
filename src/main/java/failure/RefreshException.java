/*
 * Final checked exception holding only a message, with no cause.
 */
package failure;

/** Refreshing a token failed. */
public final class RefreshException extends Exception {
    public RefreshException(String message) {
        super(message);
    }
}
