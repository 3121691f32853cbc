/*
 * Checked exception with only a message, thrown by JpegEncoder when bitmap compression reports
 * failure.
 */
package encoding;

/** An image could not be encoded. */
public class EncodeFailedException extends Exception {
    public EncodeFailedException(String message) {
        super(message);
    }
}
