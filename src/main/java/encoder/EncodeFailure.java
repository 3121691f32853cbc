/*
 * Checked exception carrying a message and the underlying cause of an encoding error.
 */
package encoder;

public class EncodeFailure extends Exception {
    public EncodeFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
