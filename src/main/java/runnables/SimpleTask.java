/*
 * Runs one deferred action chosen by kind: 16 releases a GL surface processor, and any other kind
 * closes every output edge held in a camera bridge's state map.
 */
package runnables;

import java.util.Map;

/** Kind 16 releases a processor; kind 19 closes the output edges of a processing node. */
public class SimpleTask implements Runnable {
    public int kind;
    public Object target;

    public SimpleTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 16) {
            ((processing.GlSurfaceProcessor) target).release();
            return;
        }
        Map outputs = (Map) ((flutter.bridge.CameraBridge) target).state;
        // A bridge with no state map has nothing to close.
        if (outputs != null) {
            for (Object edge : outputs.values()) {
                ((processing.SurfaceEdgeNode) edge).close();
            }
        }
    }
}
