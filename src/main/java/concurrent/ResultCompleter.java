/*
 * Settles at most once: set or setException stores the outcome under the lock, then runs the
 * listeners queued before completion. A second call returns false and leaves the first outcome in
 * place, and listeners added later run at once on their own executor.
 */
package concurrent;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** A result that is set once, with a value or a failure; listeners run on their executors then. */
public class ResultCompleter implements listenable.ListenableResult {
    public boolean done;
    public Object value;
    public Throwable failure;
    private ArrayList listeners = new ArrayList();

    public boolean set(Object value) {
        return complete(value, null);
    }

    public boolean setException(Throwable failure) {
        return complete(null, failure);
    }

    private boolean complete(Object value, Throwable failure) {
        ArrayList ready;
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            this.value = value;
            this.failure = failure;
            // The list is taken and nulled inside the lock, then run outside it, so listener code
            // never runs while holding this monitor; addListener checks done first and never
            // touches the null list.
            ready = listeners;
            listeners = null;
        }
        for (Object listener : ready) {
            ((Runnable) listener).run();
        }
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (!done) {
                // Wraps the listener so the queued Runnable posts it to its executor at
                // completion, in the order listeners were added.
                listeners.add((Runnable) () -> executor.execute(listener));
                return;
            }
        }
        executor.execute(listener);
    }

    @Override
    public synchronized Object get() throws ExecutionException {
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return value;
    }
}
