/*
 * Holds camera settings as a fixed options set supplied at construction and never reassigned.
 */
package settings;

/** Camera settings built over a fixed set of options. */
public class CameraSettings {
    public final config.ImmutableOptions options;

    public CameraSettings(config.ImmutableOptions options) {
        this.options = options;
    }
}
