/*
 * The completer is final, so replacing the future means replacing the whole holder, as
 * SurfaceEdgeNode.invalidate does.
 */
package processing;

/** The surface of an edge, set once by whoever answers the edge's surface request. */
public class SettableSurfaceHolder {
    public final concurrent.ResultCompleter surface = new concurrent.ResultCompleter();

    public listenable.ListenableResult getSurfaceFuture() {
        return surface;
    }
}
