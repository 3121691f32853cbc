/*
 * A result read through get, whose listeners run through the executor given with each one.
 */
package listenable;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** A result that tells its listeners when it is done. */
public interface ListenableResult {
    void addListener(Runnable listener, Executor executor);

    // Read once done: the value, or the failure wrapped in an ExecutionException.
    Object get() throws ExecutionException;
}
