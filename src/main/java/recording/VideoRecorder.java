/*
 * Keeps shared recorder state in one static DEFAULT instance; audio waits in pendingAudio until
 * startMuxer moves it into a new Muxer, after which writeAudio appends copies directly.
 */
package recording;

/** The recorder state the audio encoder callbacks read and update. */
public class VideoRecorder {
    public static final VideoRecorder DEFAULT = new VideoRecorder();

    // 3 means audio is not enabled.
    public int audioState;
    public Muxer muxer;
    public boolean stopping;
    public final AudioQueue pendingAudio = new AudioQueue();
    public Object firstVideoKeyframe;
    public Throwable audioError;
    public flutter.bridge.CallbackBridge audioOutputConfig;

    // Starts the muxer and writes the audio queued so far, oldest first.
    public void startMuxer(ActiveRecording recording) {
        muxer = new Muxer(recording);
        muxer.audio.addAll(pendingAudio);
        pendingAudio.clear();
    }

    // The chunk is copied because the caller closes it afterwards.
    public void writeAudio(encoder.EncodedChunk chunk, ActiveRecording recording) {
        // Needs startMuxer first, since with no muxer this throws NullPointerException.
        muxer.audio.add(new encoder.CopiedChunk(chunk));
    }
}
