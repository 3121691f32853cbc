/*
 * An ApiCallback whose reply only sets acknowledged; ApiReply forwards to it.
 */
package replies;

/** The "create acknowledged" callback of an image plane (kind 29). */
public class ReplyAction extends pigeon.ApiCallback {
    public ReplyAction(int kind) {
        super(kind);
    }
}
