/*
 * Collects an input surface request and the output surfaces handed to it, and runs work on the
 * given executor. release declines the pending input and forgets the outputs.
 */
package processing;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

// The GL renderer is not rebuilt: the processor keeps the surfaces it is given.
public class GlSurfaceProcessor implements SurfaceProcessorApi {
    public final AtomicBoolean released = new AtomicBoolean();
    public Executor executor;
    public camera.PendingSurfaceRequest input;
    public final ArrayList outputs = new ArrayList();

    public GlSurfaceProcessor(Executor executor) {
        this.executor = executor;
    }

    /**
     * If the executor refuses the task, the fallback runs on the calling thread instead, so a
     * refused task still gets its fallback.
     */
    public void runSafely(Runnable task, Runnable fallback) {
        try {
            executor.execute(task);
        } catch (RejectedExecutionException e) {
            fallback.run();
        }
    }

    @Override
    public void onInputSurface(camera.PendingSurfaceRequest request) {
        // A later request replaces the earlier one without declining it.
        input = request;
    }

    @Override
    public void onOutputSurface(Object output) {
        outputs.add(output);
    }

    // Declines the input request if no surface went to it yet, and drops the outputs.
    public void release() {
        if (input != null) {
            input.willNotProvideSurface();
        }
        outputs.clear();
    }
}
