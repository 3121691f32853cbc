/*
 * Tracks which use cases one lifecycle owner has bound on one camera group, together with the
 * group's adapter config and an optional extended config.
 */
package binding;

import androidx.lifecycle.LifecycleOwner;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The use cases bound to one lifecycle on one set of cameras; active while it has any bound. */
public class BoundCamera {
    public LifecycleOwner owner;
    public adapter.CameraAdapterConfig config;
    public Object extendedConfig;
    public final List useCases = new ArrayList<>();
    public boolean active;

    public BoundCamera(LifecycleOwner owner, adapter.CameraAdapterConfig config) {
        this.owner = owner;
        this.config = config;
    }

    public LifecycleOwner getOwner() {
        return owner;
    }

    public void applyExtendedConfig(Object extendedConfig) {
        this.extendedConfig = extendedConfig;
    }

    /**
     * Adds only the use cases not already present (compared with equals), keeps them in
     * first-bound order, then marks the group active even when the list was empty.
     */
    public void bind(List added) {
        for (Object useCase : added) {
            if (!useCases.contains(useCase)) {
                useCases.add(useCase);
            }
        }
        active = true;
    }

    public boolean isBound(camera.CameraUseCase useCase) {
        return useCases.contains(useCase);
    }

    /**
     * Returns the live list, not a copy; changes made through it change what isBound sees.
     */
    public Collection getUseCases() {
        return useCases;
    }

    public void unbind(List removed) {
        useCases.removeAll(removed);
    }

    public void unbindAll() {
        useCases.clear();
    }
}
