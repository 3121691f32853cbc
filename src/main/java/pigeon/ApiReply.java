/*
 * Forwards the decoded answer to a ReplyAction, which marks itself acknowledged; kind is stored as
 * a tag only.
 */
package pigeon;

/** Passes Dart's answer to a "create" message on to its action. */
public class ApiReply implements messaging.MessageReply {
    public int kind;
    public replies.ReplyAction action;

    public ApiReply(replies.ReplyAction action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void reply(Object answer) {
        action.reply(answer);
    }
}
