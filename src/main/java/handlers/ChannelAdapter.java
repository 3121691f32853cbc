/*
 * Adapts a codec-based channel handler to raw byte messages: incoming buffers are decoded, and the
 * handler's answer is encoded before it reaches the byte-level reply. The second constructor only
 * carries a method name and arguments and leaves bridge and handler null.
 */
package handlers;

import flutter.bridge.CameraBridge;

import messaging.ChannelMessageHandler;
import messaging.MessageHandler;
import messaging.PayloadCodec;
import messaging.ReplyCallback;

import java.nio.ByteBuffer;

/**
 * Two roles: with a bridge and handler it serves a basic message channel, decoding with the
 * bridge's codec (its state) and encoding the handler's reply; kind 16 is a method call value.
 */
public class ChannelAdapter implements MessageHandler {
    public int kind;
    public CameraBridge bridge;
    public ChannelMessageHandler handler;
    public String method;
    public Object arguments;

    public ChannelAdapter(CameraBridge bridge, ChannelMessageHandler handler) {
        this.bridge = bridge;
        this.handler = handler;
    }

    public ChannelAdapter(int kind, String method, Object arguments) {
        this.kind = kind;
        this.method = method;
        this.arguments = arguments;
    }

    @Override
    public void onMessage(ByteBuffer message, ReplyCallback reply) {
        // The codec is read from bridge.state on every message and must be a PayloadCodec;
        // onMessage needs the first constructor.
        PayloadCodec codec = (PayloadCodec) this.bridge.state;
        // The handler may reply later; the lambda keeps the codec and the reply for that moment.
        this.handler.onMessage(codec.decode(message), answer -> reply.reply(codec.encode(answer)));
    }
}
