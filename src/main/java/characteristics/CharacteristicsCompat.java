/*
 * Adds nothing to CameraTraits; its constructor passes the characteristics straight through.
 */
package characteristics;

import android.hardware.camera2.CameraCharacteristics;

/** The name the zoom control uses for CameraTraits; one object serves both. */
public class CharacteristicsCompat extends CameraTraits {
    public CharacteristicsCompat(CameraCharacteristics characteristics) {
        super(characteristics);
    }
}
