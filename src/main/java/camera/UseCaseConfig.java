/*
 * Holds a use case's selector; getCameraSelector returns it as stored, null included.
 */
package camera;

/** A use case's configuration; its camera selector may be null. */
public class UseCaseConfig {
    public CameraChooser cameraSelector;

    public UseCaseConfig(CameraChooser cameraSelector) {
        this.cameraSelector = cameraSelector;
    }

    public CameraChooser getCameraSelector() {
        return cameraSelector;
    }
}
