/*
 * Keeps one instance per class in a static concurrent map; get returns null for a class never
 * registered, and a null class throws.
 */
package registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Registry {
    /** Registered instances by their class. */
    public static final Map<Class, Object> INSTANCES = new ConcurrentHashMap<>();

    /** The instance registered for that class, or null. */
    public static Object get(Class type) {
        return INSTANCES.get(type);
    }
}
