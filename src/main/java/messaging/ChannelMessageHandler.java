/*
 * Receives one decoded message per call and answers through the given MessageReply.
 */
package messaging;

/** Handles the decoded messages of a basic message channel. */
public interface ChannelMessageHandler {
    void onMessage(Object message, MessageReply reply);
}
