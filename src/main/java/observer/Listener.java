/*
 * Callback ScopeImpl.put invokes with the key it has just bound.
 */
package observer;

import options.Key;

/** Told when an option is bound anew. */
public interface Listener {
    void onChange(Key key);
}
