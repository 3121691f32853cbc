/*
 * Stores options in an insertion-ordered map that subclasses in the package write to; findOptions
 * walks the keys in that order and retrieveOption reads one.
 */
package config;

import java.util.LinkedHashMap;

/** A set of options by key, offered in the order they were first inserted. */
public abstract class Options implements OptionSource {
    final LinkedHashMap values = new LinkedHashMap();

    @Override
    public void findOptions(OptionMatcher matcher) {
        for (Object key : values.keySet()) {
            matcher.onOption(key);
        }
    }

    @Override
    public Object retrieveOption(Object key) {
        // Null both for a missing key and for a key stored with a null value.
        return values.get(key);
    }
}
