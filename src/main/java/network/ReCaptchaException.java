/*
 * Checked exception carrying a reCAPTCHA error code beside the message passed to Exception.
 */
package network;

/** A reCAPTCHA failure with its error code, e.g. "RECAPTCHA_UNAUTHORIZED_DOMAIN". */
public final class ReCaptchaException extends Exception {
    public final String code;

    public ReCaptchaException(String code, String message) {
        super(message);
        this.code = code;
    }
}
