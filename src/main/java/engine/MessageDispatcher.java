/*
 * Routes messages by channel name to registered handlers, running each handler either directly on
 * the sending thread or posted to its queue. The concurrent map lets registration and sending
 * happen on different threads.
 */
package engine;

import messaging.MessageHandler;
import messaging.ReplyCallback;

import queue.HandlerQueue;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Delivers each message to the handler registered for its channel, on the handler's queue when
 * it has one, and hands the handler's answer to the sender's reply.
 */
public class MessageDispatcher {
    // channel -> {MessageHandler, HandlerQueue or null}
    private final Map<String, Object[]> handlers = new ConcurrentHashMap<>();

    /**
     * A null handler unregisters the channel; registering again replaces the earlier handler and
     * queue.
     */
    public void registerHandler(String channel, MessageHandler handler, HandlerQueue queue) {
        if (handler == null) {
            this.handlers.remove(channel);
        } else {
            this.handlers.put(channel, new Object[]{handler, queue});
        }
    }

    public void send(String channel, ByteBuffer message, ReplyCallback reply) {
        // A null reply becomes a no-op, so the code below can always call answer.
        ReplyCallback answer = reply != null ? reply : ignored -> { };
        Object[] entry = this.handlers.get(channel);
        // With no handler on the channel the sender gets an empty answer at once.
        if (entry == null) {
            answer.reply(null);
            return;
        }
        MessageHandler handler = (MessageHandler) entry[0];
        // Without a queue, the handler runs synchronously inside send, on the caller's thread.
        if (entry[1] == null) {
            handler.onMessage(message, answer);
        } else {
            ((HandlerQueue) entry[1]).post(() -> handler.onMessage(message, answer));
        }
    }

    public HandlerQueue createQueue(options.QueueConfig config) {
        // The config is not read; every call returns a new queue.
        return new HandlerQueue();
    }
}
