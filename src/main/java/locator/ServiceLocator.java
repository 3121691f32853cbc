package locator;

import java.util.Map;

import registry.Registry;

public final class ServiceLocator {
    /** Registered services by their class: the same map as Registry's, so one registration serves both. */
    public static final Map<Class, Object> SERVICES = Registry.INSTANCES;

    /** The instance registered for that class, or null. */
    public static Object get(Class type) {
        return Registry.get(type);
    }
}
