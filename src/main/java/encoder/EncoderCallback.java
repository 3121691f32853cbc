/*
 * Receives an encoder's lifecycle events, each chunk of data and any failure.
 */
package encoder;

/** What an encoder reports as it starts, produces data, fails, finishes and pauses. */
public interface EncoderCallback {
    void onEncodeStart();

    /**
     * The chunk's buffer stays the encoder's; CopiedChunk keeps the bytes for use after close.
     */
    void onEncodedData(EncodedChunk data);

    void onEncodeError(EncodeFailure failure);

    void onEncodeFinished();

    void onOutputConfigUpdate(flutter.bridge.CallbackBridge config);

    void onEncodePaused();
}
