/*
 * Creates bound camera groups, indexes them by owner and camera key in insertion order, and binds
 * or deactivates them, all under one lock. getAll returns a copy, so callers can walk it without
 * holding the lock.
 */
package repository;

import androidx.lifecycle.LifecycleOwner;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The bound groups by lifecycle and cameras, guarded by lock. */
public class BoundCameraRepository {
    public final Object lock = new Object();
    public final Map camerasByKey = new LinkedHashMap<>();

    public binding.BoundCamera createCamera(LifecycleOwner owner, adapter.CameraAdapterConfig config) {
        binding.BoundCamera group = new binding.BoundCamera(owner, config);
        synchronized (lock) {
            // If this key equals one already present, the new group replaces the old one and keeps
            // the earlier position.
            camerasByKey.put(new binding.BoundCameraKey(owner, new adapter.CameraKey(config.cameras)), group);
        }
        return group;
    }

    public Collection getAll() {
        synchronized (lock) {
            return new ArrayList<>(camerasByKey.values());
        }
    }

    public void bind(binding.BoundCamera group, List concurrentCameraInfos, List useCases, common.CameraCoordinator coordinator) {
        synchronized (lock) {
            group.bind(useCases);
        }
    }

    // Stops the owner's groups that have nothing bound; the map itself is left as it is
    // (callers iterate it).
    public void deactivate(LifecycleOwner owner) {
        synchronized (lock) {
            for (Object value : camerasByKey.values()) {
                binding.BoundCamera group = (binding.BoundCamera) value;
                if (group.getOwner() == owner && group.getUseCases().isEmpty()) {
                    // Only groups with no use cases are stopped; a group of the same owner with
                    // use cases stays active.
                    group.active = false;
                }
            }
        }
    }
}
