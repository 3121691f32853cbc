/*
 * Defines the method-channel wire format: encodeCall and decodeCall for the request, encodeSuccess
 * and encodeError for the answer, and decodeEnvelope to split an answer back into its parts.
 */
package messaging;

import java.nio.ByteBuffer;
import java.util.List;

/** Encodes method calls and their result envelopes. */
public interface CallCodec {
    ByteBuffer encodeCall(handlers.ChannelAdapter call);

    handlers.ChannelAdapter decodeCall(ByteBuffer call);

    ByteBuffer encodeSuccess(Object result);

    ByteBuffer encodeError(String code, String message, Object details);

    // [result] for a success, [code, message, details] for an error.
    List decodeEnvelope(ByteBuffer envelope);
}
