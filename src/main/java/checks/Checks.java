/*
 * Each check throws at once when its condition is false and does nothing otherwise; the variants
 * that take a message put it on the exception, and logDebug writes through Android's Log.d.
 */
package checks;

import android.util.Log;

/** Preconditions and debug logging; the message comes first. */
public final class Checks {
    public static void checkArgumentMessage(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void checkStateMessage(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }
}
