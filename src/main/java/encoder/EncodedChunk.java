/*
 * Wraps one output buffer with a closed flag; a second close throws.
 */
package encoder;

import java.nio.ByteBuffer;

/** One piece of encoder output. Its buffer belongs to the encoder, so it may be closed only once. */
public class EncodedChunk {
    public ByteBuffer data;
    public boolean closed;

    public EncodedChunk(ByteBuffer data) {
        this.data = data;
    }

    public void close() {
        if (closed) {
            throw new IllegalStateException("Chunk is already closed.");
        }
        // Only the flag changes; the buffer itself is not cleared or released here.
        closed = true;
    }
}
