/*
 * Wraps the given selector, which may be null, in a new UseCaseConfig at construction.
 */
package camera;

/** A use case (preview, capture, analysis) with its own optional camera selector. */
public class CameraUseCase {
    public UseCaseConfig config;

    public CameraUseCase(CameraChooser cameraSelector) {
        this.config = new UseCaseConfig(cameraSelector);
    }
}
