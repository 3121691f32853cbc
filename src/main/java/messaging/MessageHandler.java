/*
 * Callback a bus invokes for each incoming binary message on one channel.
 */
package messaging;

import java.nio.ByteBuffer;

/** Handles the binary messages of one channel; reply always takes exactly one answer. */
public interface MessageHandler {
    void onMessage(ByteBuffer message, ReplyCallback reply);
}
