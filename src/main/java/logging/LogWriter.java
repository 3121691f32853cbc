/*
 * Writes debug-level messages to Android's log under one fixed tag.
 */
package logging;

import android.util.Log;

public final class LogWriter {
    final String tag;

    public LogWriter(String tag) {
        this.tag = tag;
    }

    public void log(String message) {
        Log.d(tag, message);
    }
}
