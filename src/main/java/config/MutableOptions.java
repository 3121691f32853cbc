/*
 * Options filled through insertOption; re-inserting a key replaces its value but keeps its first
 * position.
 */
package config;

public class MutableOptions extends Options {
    public static MutableOptions create() {
        return new MutableOptions();
    }

    public void insertOption(Object key, Object value) {
        values.put(key, value);
    }
}
