/*
 * Carries a message and the underlying cause of the failed conversion.
 */
package capture;

/** Converting a captured image failed. */
public class CaptureException extends Exception {
    public CaptureException(String message, Throwable cause) {
        super(message, cause);
    }
}
