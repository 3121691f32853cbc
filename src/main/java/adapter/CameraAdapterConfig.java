/*
 * Bundles the camera set, the coordinator, the surface manager and the config factory that a bound
 * group is built with; the constructor stores each reference as given, without copying the set.
 */
package adapter;

import java.util.LinkedHashSet;

/** What a group needs to open its cameras. */
public class CameraAdapterConfig {
    public LinkedHashSet cameras;
    public common.CameraCoordinator coordinator;
    public common.SurfaceManager surfaceManager;
    public flutter.bridge.ConfigFactory configFactory;

    public CameraAdapterConfig(LinkedHashSet cameras, common.CameraCoordinator coordinator, common.SurfaceManager surfaceManager, flutter.bridge.ConfigFactory configFactory) {
        this.cameras = cameras;
        this.coordinator = coordinator;
        this.surfaceManager = surfaceManager;
        this.configFactory = configFactory;
    }
}
