/*
 * Links one output entry to its consumer again whenever it runs, using the bridge's linkConsumer
 * and the stored input edge.
 */
package flutter.bridge;

import java.util.Map;

/** Kind 7: when an output edge is invalidated, links its consumer again. */
public class EntryListener implements Runnable {
    public int kind;
    public CameraBridge bridge;
    public processing.SurfaceEdgeNode inputEdge;
    public Map.Entry entry;

    public EntryListener(CameraBridge bridge, processing.SurfaceEdgeNode inputEdge, Map.Entry entry, int kind) {
        this.kind = kind;
        this.bridge = bridge;
        this.inputEdge = inputEdge;
        this.entry = entry;
    }

    @Override
    public void run() {
        // Runs on every invalidation, so linking repeats each time.
        bridge.linkConsumer(inputEdge, entry);
    }
}
