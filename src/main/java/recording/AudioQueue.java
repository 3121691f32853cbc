/*
 * Keeps chunks first in, first out; enqueue appends at the tail.
 */
package recording;

import java.util.ArrayDeque;

/** Audio held back until the muxer starts. */
public class AudioQueue extends ArrayDeque<encoder.EncodedChunk> {
    public void enqueue(encoder.CopiedChunk chunk) {
        addLast(chunk);
    }
}
