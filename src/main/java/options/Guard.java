/*
 * Wraps a shared object that code synchronizes on as a lock.
 */
package options;

/** Holds the object that callers synchronize on. */
public class Guard {
    public final Object lock;

    public Guard(Object lock) {
        this.lock = lock;
    }
}
