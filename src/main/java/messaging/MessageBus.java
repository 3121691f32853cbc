/*
 * Sends binary messages with an optional reply callback and registers per-channel handlers,
 * optionally bound to a task queue.
 */
package messaging;

import java.nio.ByteBuffer;

/** The binary messenger the channels use; a null handler removes the channel's handler. */
public interface MessageBus {
    void send(String channel, ByteBuffer message, ReplyAdapter reply);

    void setHandler(String channel, MessageHandler handler);

    void setHandlerOnQueue(String channel, MessageHandler handler, taskqueue.TaskHandle queue);
}
