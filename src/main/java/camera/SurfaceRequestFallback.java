/*
 * A Runnable that declines the wrapped request's surface when run, whatever its kind; kind is
 * stored but run never reads it.
 */
package camera;

/** Kind 1: declines the surface request when the processor cannot take it. */
public class SurfaceRequestFallback implements Runnable {
    public int kind;
    public PendingSurfaceRequest request;

    public SurfaceRequestFallback(PendingSurfaceRequest request, int kind) {
        this.kind = kind;
        this.request = request;
    }

    @Override
    public void run() {
        request.willNotProvideSurface();
    }
}
