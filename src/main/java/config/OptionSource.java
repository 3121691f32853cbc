/*
 * Pairs key enumeration with lookup, so a matcher can copy every option.
 */
package config;

/** Something that offers options: findOptions calls the matcher for each key, at once. */
public interface OptionSource {
    void findOptions(OptionMatcher matcher);

    Object retrieveOption(Object key);
}
