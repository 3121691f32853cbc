/*
 * Base holder for token task results; all three fields are final and stored exactly as the
 * constructor receives them, nulls included.
 */
package authcore;

/** The result of a reCAPTCHA token task; a null token means going on without app verification. */
public class TokenResponse {
    public final String token;
    // Two more parts of the response; no caller here sets them.
    public final Object b;
    public final Object c;

    public TokenResponse(String token, Object b, Object c) {
        this.token = token;
        this.b = b;
        this.c = c;
    }
}
