/*
 * Option access contract matching ScopeImpl: put binds providers, setValue binds fixed values, and
 * register adds change listeners.
 */
package options;

import observer.Listener;

import java.util.Set;

/** Reads and writes options through the scope it delegates to. */
public interface Container {
    Scope getDelegate();

    Object put(Key key, Provider value);

    Object setValue(Key key, Object value);

    Provider getValue(Key key);

    boolean containsKey(Key key);

    Set keys();

    void register(Listener listener);
}
