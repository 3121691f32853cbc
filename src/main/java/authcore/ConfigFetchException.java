/*
 * A checked exception that carries only a message, with no cause.
 */
package authcore;

/** Fetching a tenant's reCAPTCHA config failed. */
public final class ConfigFetchException extends Exception {
    public ConfigFetchException(String message) {
        super(message);
    }
}
