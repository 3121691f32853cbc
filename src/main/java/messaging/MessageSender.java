/*
 * Engine-side messenger: registers handlers per channel, with or without a HandlerQueue, and sends
 * buffers with or without a ReplyCallback for the answer.
 */
package messaging;

import java.nio.ByteBuffer;

/** A binary messenger in the engine's terms. */
public interface MessageSender {
    void addListener(String channel, MessageHandler handler, queue.HandlerQueue queue);

    void addCallback(String channel, MessageHandler handler);

    void putBuffer(String channel, ByteBuffer message);

    void putBufferWithCallback(String channel, ByteBuffer message, ReplyCallback reply);

    queue.HandlerQueue getTask();
}
