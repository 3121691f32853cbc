/*
 * Copies the given cameras into an ordered set, dropping duplicates; getCameras returns that set
 * itself, not a copy.
 */
package camera;

import java.util.Collection;
import java.util.LinkedHashSet;

/** The cameras the device has. */
public class CameraRepository {
    public LinkedHashSet cameras;

    public CameraRepository(Collection cameras) {
        this.cameras = new LinkedHashSet<>(cameras);
    }

    public LinkedHashSet getCameras() {
        return cameras;
    }
}
