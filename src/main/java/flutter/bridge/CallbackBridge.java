package flutter.bridge;

/**
 * Callbacks chosen by kind: 10 is the transformation listener of an input surface request over
 * its OutputSurfaces, 26 and 27 hand a "create" answer to their pigeon.ApiCallback.
 */
public final class CallbackBridge implements messaging.MessageReply {
    public int kind;
    public Object target;

    public CallbackBridge(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    // Kind 10: a new transformation of the input surface.
    public void onTransformationUpdate(camera.TransformationSnapshot snapshot) {
        // FILLED BY THE SURFACE-PROCESSING HELPER
    }

    // Kinds 26 and 27: Dart's answer to a "create" message.
    @Override
    public void reply(Object reply) {
        // FILLED BY THE CAMERA-PROVIDER HELPER
    }
}
