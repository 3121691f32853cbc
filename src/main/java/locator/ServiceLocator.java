package locator;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceLocator {
    /** Registered services by their class. */
    public static final Map<Class, Object> SERVICES = new ConcurrentHashMap<>();

    /** The instance registered for that class, or null. */
    public static Object get(Class type) {
        return SERVICES.get(type);
    }
}
