/*
 * Serves several kinds of callback through one class: for kind 10, target is a map from output
 * specs to edge nodes, and for kinds 26 and 27 it is an ApiCallback.
 */
package flutter.bridge;

/**
 * Callbacks chosen by kind: 10 is the transformation listener of an input surface request over
 * its OutputSurfaces, 26 and 27 hand a "create" answer to their pigeon.ApiCallback.
 */
public final class CallbackBridge implements messaging.MessageReply {
    public int kind;
    /**
     * Cast afresh in each method, so it must match the kind whose method is called.
     */
    public Object target;

    public CallbackBridge(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Kind 10: a new transformation of the input surface.
    public void onTransformationUpdate(camera.TransformationSnapshot snapshot) {
        // Each output follows the input as when it was built: rotation is the input's minus the
        // output's, and it is mirrored when the two disagree.
        for (Object item : ((java.util.Map) this.target).entrySet()) {
            // Example: an input at 90 degrees and not mirrored, with an output at 270 degrees and
            // mirrored, gives rotation -180 and mirroring true; the difference is not normalized.
            java.util.Map.Entry entry = (java.util.Map.Entry) item;
            processing.OutputSpec output = (processing.OutputSpec) entry.getKey();
            ((processing.SurfaceEdgeNode) entry.getValue()).updateTransformation(snapshot.rotationDegrees - output.rotationDegrees, snapshot.mirroring != output.mirroring);
        }
    }

    // Kinds 26 and 27: Dart's answer to a "create" message.
    @Override
    public void reply(Object reply) {
        ((pigeon.ApiCallback) target).reply(reply);
    }
}
