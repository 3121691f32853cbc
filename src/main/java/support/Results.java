/*
 * Unwraps a token result into its token string; other objects fail the cast.
 */
package support;

import authresult.TokenResult;

public final class Results {
    /** The token that an App Check token result holds. */
    public static String consume(Object result) {
        return ((TokenResult) result).token;
    }
}
