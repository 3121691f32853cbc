/*
 * Stores what an output edge needs in order to be drawn into; apply then records the surface and
 * returns this same object as the link. apply checks the edge first, so a closed edge throws from
 * checkNotClosed and no surface is stored.
 */
package processing;

import android.graphics.Rect;
import android.util.Size;
import android.view.Surface;

/**
 * Links the surface an output edge was given: the result is this link, carrying the surface with
 * everything the processor needs to draw into it.
 */
public class SurfaceLinkFunction {
    public SurfaceEdgeNode edge;
    public SettableSurfaceHolder holder;
    public int format;
    public Size inputSize;
    public Rect cropRect;
    public int rotationDegrees;
    public boolean mirroring;
    public cameracore.InternalCamera camera;
    public Surface surface;

    public SurfaceLinkFunction(SurfaceEdgeNode edge, SettableSurfaceHolder holder, int format, Size inputSize, Rect cropRect, int rotationDegrees, boolean mirroring, cameracore.InternalCamera camera) {
        this.edge = edge;
        this.holder = holder;
        this.format = format;
        this.inputSize = inputSize;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.mirroring = mirroring;
        this.camera = camera;
    }

    public Object apply(Object surface) {
        edge.checkNotClosed();
        // The cast fails with ClassCastException for anything but a Surface, while null passes
        // through.
        this.surface = (Surface) surface;
        return this;
    }
}
