/*
 * Encodes a call's outcome with the codec and passes the bytes to the reply callback.
 */
package channels;

import messaging.CallCodec;
import messaging.ReplyCallback;

/** The result of an incoming method call, sent back as an envelope (none if not implemented). */
public class ChannelResult implements ResultCallback {
    public final CallCodec codec;
    public final ReplyCallback reply;

    public ChannelResult(CallCodec codec, ReplyCallback reply) {
        this.codec = codec;
        this.reply = reply;
    }

    @Override
    public void success(Object result) {
        this.reply.reply(this.codec.encodeSuccess(result));
    }

    @Override
    public void error(String code, String message, Object details) {
        // Code, message and details go to the codec unchanged; this class accepts null for any of
        // them.
        this.reply.reply(this.codec.encodeError(code, message, details));
    }

    @Override
    public void notImplemented() {
        this.reply.reply(null);
    }
}
