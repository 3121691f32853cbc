/*
 * Maps ids to instances and back, with ids taken from a counter that starts at 0.
 */
package pigeon;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

/** A two-way map between the ids Dart knows and the objects they stand for. */
public class InstanceRegistry {
    private final Map<Long, Object> instances = new HashMap<>();
    /**
     * Identity keys, so two equal but distinct objects get separate ids.
     */
    private final Map<Object, Long> identifiers = new IdentityHashMap<>();
    private long nextId;

    public Object getInstance(long id) {
        return instances.get(id);
    }

    public boolean contains(Object instance) {
        return identifiers.containsKey(instance);
    }

    public Long addInstance(Object instance) {
        // No contains check is made here, so adding an object again gives it a new id and points
        // the reverse map at that id.
        Long id = nextId++;
        instances.put(id, instance);
        identifiers.put(instance, id);
        return id;
    }

    public Long getIdentifier(Object instance) {
        return identifiers.get(instance);
    }
}
