/*
 * Holds the recording it writes to and an ordered list of the audio chunks VideoRecorder appends.
 */
package recording;

import java.util.ArrayList;

/** The muxer in its plainest form: it keeps the audio written to the recording, in order. */
public class Muxer {
    public final ActiveRecording recording;
    public final ArrayList<encoder.EncodedChunk> audio = new ArrayList<>();

    public Muxer(ActiveRecording recording) {
        this.recording = recording;
    }
}
