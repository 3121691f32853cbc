/*
 * Groups a refresh Runnable with the Handler it runs on, plus the timing state kept between runs.
 */
package auth;

import android.os.Handler;

import logging.LogWriter;

/** A token refresh task, the handler it is posted on, and its back-off after failures. */
public final class TokenRefresher {
    public static final LogWriter LOGGER = new LogWriter("TokenRefresher");
    /**
     * volatile, so a read on any thread sees the latest written value without taking a lock.
     */
    public volatile long delaySeconds;
    // Wall-clock milliseconds.
    public volatile long nextRefreshMillis;
    public final Handler handler;
    public final Runnable refreshTask;

    public TokenRefresher(Handler handler, Runnable refreshTask) {
        this.handler = handler;
        this.refreshTask = refreshTask;
    }
}
