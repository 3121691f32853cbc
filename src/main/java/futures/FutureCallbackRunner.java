/*
 * Delivers a finished ChainedFuture's outcome to a LinkCallback: success with the value, or
 * failure with the unwrapped cause.
 */
package futures;

import java.util.concurrent.ExecutionException;

/** Run once the future is done: passes its value or its failure to the callback. */
public class FutureCallbackRunner implements Runnable {
    public ChainedFuture future;
    public flutter.bridge.LinkCallback callback;

    public FutureCallbackRunner(ChainedFuture future, flutter.bridge.LinkCallback callback) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            // Meant to run only after the future is done.
            value = future.get();
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            // Returns early, so onSuccess is never called after a failure.
            return;
        }
        callback.onSuccess(value);
    }
}
