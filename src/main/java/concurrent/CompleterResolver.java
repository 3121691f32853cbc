/*
 * One method: it receives the completer and returns a description of the future.
 */
package concurrent;

/** Takes the completer of a future being built; the return value describes the future. */
public interface CompleterResolver {
    Object attachCompleter(ResultCompleter completer);
}
