/*
 * Keeps options as plain values in an unsynchronized HashMap; get fails loudly on a missing key,
 * while put returns the value it replaced.
 */
package options;

import java.util.HashMap;
import java.util.Map;

/** A mutable bundle of options. */
public class ScopeHolder {
    private final Map<Key, Object> values = new HashMap<>();

    public static ScopeHolder create() {
        return new ScopeHolder();
    }

    /** Throws IllegalArgumentException when the key has no value. */
    public Object get(Key key) {
        Object value = values.get(key);
        // A key explicitly mapped to null also throws, since a stored null cannot be told apart
        // from absence.
        if (value == null) {
            throw new IllegalArgumentException("Option does not exist: " + key);
        }
        return value;
    }

    public Object put(Key key, Object value) {
        return values.put(key, value);
    }
}
