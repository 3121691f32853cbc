/*
 * Looks up option keys, either as a single value or as an untyped set.
 */
package widget;

import options.Key;

import java.util.Set;

/** Resolves option keys to their values. */
public interface Resolver {
    Object resolve(Key key);

    Set getAll(Key key);
}
