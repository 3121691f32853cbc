/*
 * A checked exception that carries only a message describing the failure.
 */
package coding;

/** A received word has more errors than can be corrected. */
public class CorrectionException extends Exception {
    public CorrectionException(String message) {
        super(message);
    }
}
