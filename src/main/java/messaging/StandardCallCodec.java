/*
 * Implements CallCodec by building plain lists and handing them to BinaryPayloadCodec, so calls
 * and envelopes use its tags. Decoding reverses the same list shapes, and ReplyAdapter tells
 * success from error by envelope size.
 */
package messaging;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A call is [method, arguments], an envelope a list, each written as a BinaryPayloadCodec value. */
public class StandardCallCodec implements CallCodec {
    public static final StandardCallCodec INSTANCE = new StandardCallCodec();

    @Override
    public ByteBuffer encodeCall(handlers.ChannelAdapter call) {
        // A call with method "open" and null arguments is written as list tag 8, count 2, a string
        // value, then null tag 0.
        return BinaryPayloadCodec.INSTANCE.encode(Arrays.asList(call.method, call.arguments));
    }

    @Override
    public handlers.ChannelAdapter decodeCall(ByteBuffer call) {
        List list = (List) BinaryPayloadCodec.INSTANCE.decode(call);
        // The first item must be a String, and a list shorter than two items throws from get.
        return new handlers.ChannelAdapter(16, (String) list.get(0), list.get(1));
    }

    @Override
    public ByteBuffer encodeSuccess(Object result) {
        // A single-item list, which is how a success is told apart from a three-item error.
        return BinaryPayloadCodec.INSTANCE.encode(Collections.singletonList(result));
    }

    @Override
    public ByteBuffer encodeError(String code, String message, Object details) {
        return BinaryPayloadCodec.INSTANCE.encode(Arrays.asList(code, message, details));
    }

    @Override
    public List decodeEnvelope(ByteBuffer envelope) {
        return (List) BinaryPayloadCodec.INSTANCE.decode(envelope);
    }
}
