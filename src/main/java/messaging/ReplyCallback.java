package messaging;

import java.nio.ByteBuffer;

/** Receives the binary answer to a message; null means no handler answered. */
public interface ReplyCallback {
    void reply(ByteBuffer reply);
}
