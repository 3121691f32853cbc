/*
 * Turns a binary answer into a typed callback: reply decodes the bytes with the codec held in the
 * bridge's state field and forwards the result. The kind fixed at construction decides whether
 * state is cast to a PayloadCodec or a CallCodec, so the bridge must hold the codec that matches
 * the constructor used.
 */
package messaging;

import flutter.bridge.CameraBridge;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Decodes an answer with the channel bridge's codec (its state) and hands it on: the default
 * kind to a MessageReply, kind 1 to a method-call ResultCallback.
 */
public class ReplyAdapter implements ReplyCallback {
    /**
     * Left at 0 by the two-argument constructor, which selects the message path.
     */
    public int kind;
    public CameraBridge bridge;
    public Object target;

    public ReplyAdapter(CameraBridge bridge, MessageReply reply) {
        this.bridge = bridge;
        this.target = reply;
    }

    public ReplyAdapter(int kind, CameraBridge bridge, channels.ResultCallback callback) {
        this.kind = kind;
        this.bridge = bridge;
        this.target = callback;
    }

    @Override
    public void reply(ByteBuffer reply) {
        // Every kind other than 1 takes the message path, so any such kind needs a PayloadCodec in
        // state.
        if (this.kind != 1) {
            ((MessageReply) this.target).reply(((PayloadCodec) this.bridge.state).decode(reply));
            return;
        }
        channels.ResultCallback callback = (channels.ResultCallback) this.target;
        // No answer means no handler took the call.
        if (reply == null) {
            callback.notImplemented();
            return;
        }
        List envelope = ((CallCodec) this.bridge.state).decodeEnvelope(reply);
        // A one-item envelope is a success; otherwise items 0, 1 and 2 are code, message and
        // details, e.g. ["E", "bad", null] becomes error("E", "bad", null).
        if (envelope.size() == 1) {
            callback.success(envelope.get(0));
        } else {
            callback.error((String) envelope.get(0), (String) envelope.get(1), envelope.get(2));
        }
    }
}
