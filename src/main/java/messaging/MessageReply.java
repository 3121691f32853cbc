/*
 * Callback for the decoded answer to a message sent on a basic channel.
 */
package messaging;

/** Receives the decoded answer to a message. */
public interface MessageReply {
    void reply(Object reply);
}
