/*
 * Builds a fresh executor that posts to the main looper each time mainThread is called.
 */
package utils;

import android.os.Handler;
import android.os.Looper;

public final class MainExecutors {
    public static executors.HandlerExecutor mainThread() {
        return new executors.HandlerExecutor(new Handler(Looper.getMainLooper()));
    }
}
