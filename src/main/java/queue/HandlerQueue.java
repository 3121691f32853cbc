/*
 * Starts one HandlerThread lazily and posts tasks to its looper.
 */
package queue;

import android.os.Handler;
import android.os.HandlerThread;

/** A serial queue: its tasks run in order on its own thread, started at the first post. */
public class HandlerQueue {
    public Handler handler;

    /**
     * Synchronized, so two first posts racing cannot start two threads or lose a handler.
     */
    public synchronized void post(Runnable task) {
        if (this.handler == null) {
            HandlerThread thread = new HandlerThread("HandlerQueue");
            thread.start();
            this.handler = new Handler(thread.getLooper());
        }
        this.handler.post(task);
    }
}
