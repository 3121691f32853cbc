/*
 * Holds one shared default state entry, created once when the class loads.
 */
package state;

public final class Defaults {
    public static final Entry DEFAULT = new Entry();
}
