/*
 * Holds one stream edge's settings and owns a replaceable surface holder. createSurfaceRequest
 * hands the current holder to a PendingSurfaceRequest, and updateTransformation pushes rotation
 * and mirroring changes to that request. invalidate fails the current future, swaps in a fresh
 * holder and runs the listeners, while close fails the future for good; both paths fail it with
 * CancellationException.
 */
package processing;

import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

/** One edge of a processing node: a stream with its settings, transform and surface. */
public class SurfaceEdgeNode {
    public int targets;
    public int format;
    public cameracore.StreamSettings streamSettings;
    public Matrix sensorTransform;
    public boolean hasCameraTransform;
    public Rect cropRect;
    public int rotation;
    public int targetRotation;
    public boolean mirroring;
    /**
     * Cleared by invalidate, so listeners know the fresh holder still has to be linked.
     */
    public boolean consumerLinked;
    public boolean closed;
    public SettableSurfaceHolder settableSurface = new SettableSurfaceHolder();
    /**
     * The latest request from createSurfaceRequest, kept so later transformation updates reach it.
     */
    public camera.PendingSurfaceRequest request;
    public ArrayList invalidationListeners = new ArrayList();

    public SurfaceEdgeNode(int targets, int format, cameracore.StreamSettings streamSettings, Matrix sensorTransform, boolean hasCameraTransform, Rect cropRect, int rotation, int targetRotation, boolean mirroring) {
        this.targets = targets;
        this.format = format;
        this.streamSettings = streamSettings;
        this.sensorTransform = sensorTransform;
        this.hasCameraTransform = hasCameraTransform;
        this.cropRect = cropRect;
        this.rotation = rotation;
        this.targetRotation = targetRotation;
        this.mirroring = mirroring;
    }

    // The request fills this edge's surface and starts with the edge's current transformation.
    public camera.PendingSurfaceRequest createSurfaceRequest(cameracore.InternalCamera camera) {
        checkNotClosed();
        // A new call replaces the stored request, so later transformation updates reach only the
        // newest one.
        request = new camera.PendingSurfaceRequest(settableSurface, camera, new camera.TransformationSnapshot(rotation, mirroring));
        return request;
    }

    public void updateTransformation(int rotation, boolean mirroring) {
        this.rotation = rotation;
        this.mirroring = mirroring;
        if (request != null) {
            // Before any request exists only the fields change, and a later request starts from
            // them.
            request.updateTransformation(new camera.TransformationSnapshot(rotation, mirroring));
        }
    }

    public void addInvalidationListener(Runnable listener) {
        invalidationListeners.add(listener);
    }

    // The consumer wants a new surface: the edge starts over and its listeners link it again.
    public void invalidate() {
        checkNotClosed();
        // The old future is failed before the holder is swapped, so anyone waiting on it is
        // released.
        settableSurface.surface.setException(new CancellationException("The surface was invalidated."));
        settableSurface = new SettableSurfaceHolder();
        consumerLinked = false;
        // A copy, so a listener may add listeners while the loop runs.
        for (Object listener : new ArrayList(invalidationListeners)) {
            ((Runnable) listener).run();
        }
    }

    public void checkNotClosed() {
        checks.Checks.checkStateMessage("Edge is already closed.", !closed);
    }

    public void close() {
        closed = true;
        // Unlike invalidate, the holder is kept, so the future stays failed and every later
        // checkNotClosed throws.
        settableSurface.surface.setException(new CancellationException("The edge is closed."));
    }
}
