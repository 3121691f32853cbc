/*
 * Codec contract for basic channels; BinaryPayloadCodec is one implementation.
 */
package messaging;

import java.nio.ByteBuffer;

/** Turns a message value into bytes and back. */
public interface PayloadCodec {
    ByteBuffer encode(Object message);

    Object decode(ByteBuffer message);
}
