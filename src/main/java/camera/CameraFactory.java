/*
 * Creates its own CameraCoordinator at construction and exposes it directly.
 */
package camera;

/** Holds the coordinator that knows the cameras' operating mode. */
public class CameraFactory {
    public common.CameraCoordinator coordinator = new common.CameraCoordinator();
}
