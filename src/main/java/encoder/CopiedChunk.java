/*
 * Copies a chunk's remaining bytes into a new heap buffer that is ready for reading.
 */
package encoder;

import java.nio.ByteBuffer;

/** A copy of a chunk's bytes that stays valid after the original is closed. */
public class CopiedChunk extends EncodedChunk {
    public CopiedChunk(EncodedChunk chunk) {
        // duplicate() leaves the source's position untouched, and flip() sets position 0 and the
        // limit to the copied size.
        super(ByteBuffer.allocate(chunk.data.remaining()).put(chunk.data.duplicate()).flip());
    }
}
