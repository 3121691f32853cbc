/*
 * Chains a function onto an input result: run reads the input, applies the function and completes
 * an internal completer, to which get and addListener delegate.
 */
package futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/**
 * Run as the input's listener: applies the function to the input's result and completes with the
 * output, or with the failure.
 */
public class ChainedFuture implements Runnable, listenable.ListenableResult {
    public processing.SurfaceLinkFunction function;
    public listenable.ListenableResult input;
    public concurrent.ResultCompleter completer;

    public ChainedFuture(processing.SurfaceLinkFunction function, listenable.ListenableResult input) {
        this.function = function;
        this.input = input;
        // Every method below reads completer, which this constructor does not assign itself.
        new app.media.MultiHandler(this, 0).attachCompleter(new concurrent.ResultCompleter());
    }

    @Override
    public void run() {
        try {
            // Runs as the input's listener, so input.get() is read once the input is done.
            completer.set(function.apply(input.get()));
        } catch (ExecutionException e) {
            // The input's failure is unwrapped, so the output fails with the original cause, not a
            // nested ExecutionException.
            completer.setException(e.getCause());
        } catch (RuntimeException e) {
            // A function that throws fails the output instead of escaping from the listener.
            completer.setException(e);
        }
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        completer.addListener(listener, executor);
    }

    @Override
    public Object get() throws ExecutionException {
        return completer.get();
    }

    @Override
    public String toString() {
        return "ChainedFuture@" + Integer.toHexString(hashCode()) + (completer.done ? "[done]" : "[pending]");
    }
}
