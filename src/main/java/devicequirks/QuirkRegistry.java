/*
 * Holds device quirks in one static list, searched in the order they were added.
 */
package devicequirks;

import java.util.ArrayList;

/** The quirks of this device; whoever detects one adds it to the list. */
public final class QuirkRegistry {
    public static final ArrayList<config.Quirk> QUIRKS = new ArrayList<>();

    // The first registered quirk of that type, or null.
    public static config.Quirk find(Class type) {
        for (config.Quirk quirk : QUIRKS) {
            // isInstance also matches subclasses, so the earliest quirk of the type or of any
            // subtype wins.
            if (type.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
