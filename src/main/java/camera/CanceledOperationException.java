/*
 * A checked exception that carries only a message, with no cause.
 */
package camera;

/** An operation was cancelled before it finished, e.g. a zoom replaced by a newer one. */
public class CanceledOperationException extends Exception {
    public CanceledOperationException(String message) {
        super(message);
    }
}
