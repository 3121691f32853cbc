/*
 * Ties a surface target and a camera to the current transformation. provideSurface and
 * willNotProvideSurface settle the target's surface, and updateTransformation records a new
 * snapshot and forwards it to the listener through its executor.
 */
package camera;

import android.view.Surface;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/** A request for the surface of an edge; transformation changes go to the listener on its executor. */
public class PendingSurfaceRequest {
    /**
     * Guards transformation, transformationListener and transformationExecutor, so a snapshot and
     * the listener it goes to are read together.
     */
    public final Object lock = new Object();
    public flutter.bridge.CallbackBridge transformationListener;
    public Executor transformationExecutor;
    public TransformationSnapshot transformation;
    public processing.SettableSurfaceHolder target;
    public cameracore.InternalCamera camera;

    public PendingSurfaceRequest(processing.SettableSurfaceHolder target, cameracore.InternalCamera camera, TransformationSnapshot transformation) {
        this.target = target;
        this.camera = camera;
        this.transformation = transformation;
    }

    public boolean provideSurface(Surface surface) {
        return target.surface.set(surface);
    }

    public boolean willNotProvideSurface() {
        return target.surface.setException(new CancellationException("The surface will not be provided."));
    }

    public void updateTransformation(TransformationSnapshot snapshot) {
        flutter.bridge.CallbackBridge listener;
        Executor executor;
        synchronized (lock) {
            transformation = snapshot;
            listener = transformationListener;
            executor = transformationExecutor;
        }
        // Dispatch happens after the lock is released, so listener code never runs while holding
        // it; a listener must be set together with its executor, which is dereferenced here.
        if (listener != null) {
            executor.execute(new TransformationDispatch(listener, snapshot, 0));
        }
    }
}
