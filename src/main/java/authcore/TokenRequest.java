/*
 * A mutable pair of token and settings, both null until assigned.
 */
package authcore;

public final class TokenRequest {
    public String token;
    public AuthSettings settings;
}
