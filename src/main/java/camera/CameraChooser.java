/*
 * Picks cameras by running each one through all of its filters.
 */
package camera;

import java.util.Collection;
import java.util.LinkedHashSet;

/** A camera selector: the cameras that pass all of its filters. */
public class CameraChooser {
    public Collection filters;

    public CameraChooser(LinkedHashSet filters) {
        this.filters = filters;
    }

    /**
     * A camera is kept only if every filter accepts it, and with no filters every camera passes.
     * Input order is kept and duplicates collapse in the set.
     */
    public LinkedHashSet filter(Collection cameras) {
        LinkedHashSet chosen = new LinkedHashSet<>();
        outer:
        for (Object camera : cameras) {
            for (Object rule : filters) {
                if (!((cameracore.InternalCameraFilter) rule).accepts((cameracore.InternalCamera) camera)) {
                    continue outer;
                }
            }
            chosen.add(camera);
        }
        return chosen;
    }
}
