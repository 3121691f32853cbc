/*
 * Has no state; defaults returns a fresh instance on each call.
 */
package recording;

public class RecordingSettings {
    public static RecordingSettings defaults() {
        return new RecordingSettings();
    }
}
