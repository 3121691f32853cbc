/*
 * Stores options as providers in a concurrent map and tells registered listeners after every
 * binding. setValue wraps a value in a constant provider and goes through put, so listeners fire
 * for it too; resolve and getAll call the provider on each read.
 */
package options;

import observer.Listener;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Options held as providers by key; thread-safe, since DEFAULT is shared by every caller. */
public class ScopeImpl implements Scope {
    public static final ScopeImpl DEFAULT = new ScopeImpl();

    private final Map<Key, Provider> providers = new ConcurrentHashMap<>();
    /**
     * Copy-on-write lets put iterate the listeners while another thread registers one.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    /** Binds the key to the provider and returns the provider it replaced. */
    public Object put(Key key, Provider value) {
        // ConcurrentHashMap rejects null keys and values, so put(key, null) throws
        // NullPointerException before any listener runs.
        Provider previous = providers.put(key, value);
        for (Listener listener : listeners) {
            // Listeners run after the binding is in place, so they can read the new value.
            listener.onChange(key);
        }
        return previous;
    }

    /** Binds the key to a fixed value and returns the value it replaced. */
    public Object setValue(Key key, Object value) {
        Provider previous = (Provider) put(key, () -> value);
        // The old provider is called now, e.g. setValue(k, 1) then setValue(k, 2) makes the second
        // call return 1.
        return previous == null ? null : previous.get();
    }

    public Provider getValue(Key key) {
        return providers.get(key);
    }

    public boolean containsKey(Key key) {
        return providers.containsKey(key);
    }

    public Set keys() {
        return Collections.unmodifiableSet(providers.keySet());
    }

    public void register(Listener listener) {
        listeners.add(listener);
    }

    public Object resolve(Key key) {
        Provider provider = providers.get(key);
        return provider == null ? null : provider.get();
    }

    /** One key holds one binding, so this is its value alone, or empty when unbound. */
    public Set getAll(Key key) {
        Provider provider = providers.get(key);
        return provider == null ? Collections.emptySet() : Collections.singleton(provider.get());
    }
}
