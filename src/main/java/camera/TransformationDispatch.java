/*
 * Carries one snapshot to one listener so the call can be posted to an executor; run ignores kind
 * and always calls onTransformationUpdate.
 */
package camera;

/** Kind 0 hands a snapshot to the listener. */
public class TransformationDispatch implements Runnable {
    public int kind;
    public flutter.bridge.CallbackBridge listener;
    public TransformationSnapshot snapshot;

    public TransformationDispatch(flutter.bridge.CallbackBridge listener, TransformationSnapshot snapshot, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.snapshot = snapshot;
    }

    @Override
    public void run() {
        listener.onTransformationUpdate(snapshot);
    }
}
