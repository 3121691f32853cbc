/*
 * Wraps CameraCharacteristics and forwards each key lookup unchanged; the result is untyped, so
 * callers cast it to the key's value type.
 */
package characteristics;

import android.hardware.camera2.CameraCharacteristics;

/** Reads a camera's characteristics; a key the camera does not report gives null. */
public class CameraTraits {
    private final CameraCharacteristics characteristics;

    public CameraTraits(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    public Object get(CameraCharacteristics.Key key) {
        return characteristics.get(key);
    }
}
