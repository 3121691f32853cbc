/*
 * Keeps one final TokenRefresher reference, set by the constructor.
 */
package auth;

public final class TokenHolder {
    public final TokenRefresher refresher;

    public TokenHolder(TokenRefresher refresher) {
        this.refresher = refresher;
    }
}
