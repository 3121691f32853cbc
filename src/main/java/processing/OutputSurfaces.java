/*
 * A raw HashMap keyed by OutputSpec, presized through its constructor.
 */
package processing;

import java.util.HashMap;

/** The output edges of a processing node, by the OutputSpec each was built for. */
public class OutputSurfaces extends HashMap {
    public OutputSurfaces(int initialCapacity) {
        super(initialCapacity);
    }
}
