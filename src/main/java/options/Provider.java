/*
 * Supplies an option's value lazily; ScopeImpl calls get on each resolve.
 */
package options;

/** Supplies the value of an option each time it is resolved. */
public interface Provider {
    Object get();
}
