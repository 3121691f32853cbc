package options;

/** A set of options; ScopeImpl holds the operations. */
public interface Scope {
}
