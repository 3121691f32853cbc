/*
 * Three ways to finish a call: with a value, with an error, or as not implemented.
 */
package channels;

/** Receives the outcome of a method call. */
public interface ResultCallback {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}
