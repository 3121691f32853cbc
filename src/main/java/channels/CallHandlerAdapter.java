/*
 * Bridges a raw message handler to a method-call handler: each incoming buffer is decoded into a
 * call, and the reply goes through a ChannelResult that uses that same codec.
 */
package channels;

import flutter.bridge.CameraBridge;

import messaging.CallCodec;
import messaging.CallHandler;
import messaging.MessageHandler;
import messaging.ReplyCallback;

import java.nio.ByteBuffer;

/** Serves a method channel: decodes the call with the bridge's codec (its state) for the handler. */
public class CallHandlerAdapter implements MessageHandler {
    public final CameraBridge bridge;
    public final CallHandler handler;

    public CallHandlerAdapter(CameraBridge bridge, CallHandler handler) {
        this.bridge = bridge;
        this.handler = handler;
    }

    @Override
    public void onMessage(ByteBuffer message, ReplyCallback reply) {
        // Read on every message, so the bridge's state must hold a CallCodec whenever a message
        // arrives.
        CallCodec codec = (CallCodec) this.bridge.state;
        this.handler.onMethodCall(codec.decodeCall(message), new ChannelResult(codec, reply));
    }
}
