/*
 * Couples the camera runtime with the repository of bound groups.
 */
package binding;

/** A camera provider: its runtime (null until initialised) and its bound groups. */
public class CameraProviderState {
    public camera.CameraRuntime runtime;
    public repository.BoundCameraRepository lifecycleCameras = new repository.BoundCameraRepository();

    public CameraProviderState(camera.CameraRuntime runtime) {
        this.runtime = runtime;
    }

    public void setOperatingMode(int mode) {
        // Before the runtime is initialised, a mode change is dropped, not stored for later.
        if (runtime != null) {
            runtime.coordination().coordinator.operatingMode = mode;
        }
    }
}
