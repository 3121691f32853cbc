/*
 * Builds a camera repository from the given cameras and creates a fresh factory, surface manager
 * and config factory for each runtime; coordination returns the factory whose coordinator holds
 * the operating mode.
 */
package camera;

import java.util.Collection;

/** The initialised camera runtime: its cameras, coordinator, surface manager and config factory. */
public class CameraRuntime {
    public CameraRepository cameraRepository;
    public CameraFactory factory = new CameraFactory();
    public common.SurfaceManager surfaceManager = new common.SurfaceManager();
    public flutter.bridge.ConfigFactory configFactory = new flutter.bridge.ConfigFactory();

    public CameraRuntime(Collection cameras) {
        this.cameraRepository = new CameraRepository(cameras);
    }

    public CameraFactory coordination() {
        return factory;
    }
}
