/*
 * Puts the MessageBus calls onto a MessageDispatcher: sends go straight through, and handler
 * registration is forwarded with or without a task queue.
 */
package dart;

import engine.MessageDispatcher;

import messaging.MessageHandler;
import messaging.ReplyAdapter;

import java.nio.ByteBuffer;

/** The Dart side's messenger, carried by a MessageDispatcher. */
public class DartRuntime implements messaging.MessageBus {
    public final MessageDispatcher dispatcher;

    public DartRuntime(MessageDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void send(String channel, ByteBuffer message, ReplyAdapter reply) {
        this.dispatcher.send(channel, message, reply);
    }

    @Override
    public void setHandler(String channel, MessageHandler handler) {
        // A null queue makes the dispatcher run the handler inside send, on the sender's thread; a
        // null handler clears the channel.
        this.dispatcher.registerHandler(channel, handler, null);
    }

    @Override
    public void setHandlerOnQueue(String channel, MessageHandler handler, taskqueue.TaskHandle queue) {
        this.dispatcher.registerHandler(channel, handler, queue);
    }
}
