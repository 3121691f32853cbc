package async;

/** Settles one pending result with a value or a failure. Only the first call counts. */
public class FutureCompleter {
    public boolean done;
    public Object value;
    public Throwable exception;

    public synchronized boolean set(Object value) {
        if (done) {
            return false;
        }
        done = true;
        this.value = value;
        return true;
    }

    public synchronized boolean setException(Throwable exception) {
        if (done) {
            return false;
        }
        done = true;
        this.exception = exception;
        return true;
    }
}
