/*
 * Throws IllegalStateException unless it is called on the thread of the main Looper.
 */
package camera;

import android.os.Looper;

public final class ThreadChecks {
    public static void checkMainThread() {
        checks.Checks.checkStateMessage("Not in application's main thread", Looper.getMainLooper().isCurrentThread());
    }
}
