/*
 * Passes each linked surface to the processor held as the bridge's owner; failures are only logged
 * under the SurfaceProcessorNode tag and go no further.
 */
package flutter.bridge;

import android.util.Log;

/** Kind 4: hands a linked output surface to the node's processor, or reports why linking failed. */
public class LinkCallback {
    public int kind;
    public CameraBridge bridge;

    public LinkCallback(CameraBridge bridge, int kind) {
        this.kind = kind;
        this.bridge = bridge;
    }

    /**
     * bridge.owner must be a SurfaceProcessorApi, or the cast throws.
     */
    public void onSuccess(Object output) {
        ((processing.SurfaceProcessorApi) bridge.owner).onOutputSurface(output);
    }

    public void onFailure(Throwable failure) {
        Log.w("SurfaceProcessorNode", "Failed to link an output surface", failure);
    }
}
