/*
 * Visitor over option keys; values are fetched from the source by key.
 */
package config;

/** Called by an OptionSource with the key of each option it offers. */
public interface OptionMatcher {
    void onOption(Object key);
}
