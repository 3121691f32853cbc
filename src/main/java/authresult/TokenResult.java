/*
 * An immutable one-field holder; the token may be null.
 */
package authresult;

/** A token task's result: an auth token or an App Check token. */
public final class TokenResult {
    public final String token;

    public TokenResult(String token) {
        this.token = token;
    }
}
