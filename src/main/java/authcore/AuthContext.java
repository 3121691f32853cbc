/*
 * Holds an auth instance's settings; the field can be reassigned after construction.
 */
package authcore;

/** An auth instance with the settings its token requests carry. */
public final class AuthContext {
    public AuthSettings settings;

    public AuthContext(AuthSettings settings) {
        this.settings = settings;
    }
}
