/*
 * Keys a bound group by owner and camera set together: the same owner on two camera sets gives two
 * distinct keys.
 */
package binding;

import androidx.lifecycle.LifecycleOwner;
import java.util.Objects;

/** A lifecycle and a set of cameras; keys compare by value. */
public class BoundCameraKey {
    public LifecycleOwner owner;
    public adapter.CameraKey cameraKey;

    public BoundCameraKey(LifecycleOwner owner, adapter.CameraKey cameraKey) {
        this.owner = owner;
        this.cameraKey = cameraKey;
    }

    @Override
    public boolean equals(Object other) {
        // Calls owner.equals, so a key with a null owner throws here, while hashCode still works
        // for it.
        return other instanceof BoundCameraKey && owner.equals(((BoundCameraKey) other).owner) && cameraKey.equals(((BoundCameraKey) other).cameraKey);
    }

    @Override
    public int hashCode() {
        return Objects.hash(owner, cameraKey);
    }
}
