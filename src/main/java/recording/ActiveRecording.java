package recording;

/** The recording in progress that audio is written to. */
public class ActiveRecording {
}
