/*
 * Wraps the DynamicRangeProfiles a camera reports, in a final field.
 */
package ranges;

import android.hardware.camera2.params.DynamicRangeProfiles;

/** The dynamic ranges a camera reports through its profiles (API 33+). */
public class ProfileRanges {
    public final DynamicRangeProfiles profiles;

    public ProfileRanges(DynamicRangeProfiles profiles) {
        this.profiles = profiles;
    }
}
