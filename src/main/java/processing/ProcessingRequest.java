/*
 * Pairs the input edge with the list of output configurations a processing node is to build.
 */
package processing;

import java.util.List;

public class ProcessingRequest {
    public SurfaceEdgeNode inputEdge;
    public List outputConfigs;

    public ProcessingRequest(SurfaceEdgeNode inputEdge, List outputConfigs) {
        this.inputEdge = inputEdge;
        this.outputConfigs = outputConfigs;
    }
}
