/*
 * Adds no state; the token and the two other parts pass straight to TokenResponse.
 */
package auth;

import authcore.TokenResponse;

/** A reCAPTCHA token task's result; all null when going on without app verification. */
public final class RecaptchaResult extends TokenResponse {
    public RecaptchaResult(String token, Object b, Object c) {
        super(token, b, c);
    }
}
