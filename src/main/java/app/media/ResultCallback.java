/*
 * Implementations receive the result as Object and must cast it themselves.
 */
package app.media;

/** Receives the result of an activity started for a result (an ActivityOutcome). */
public interface ResultCallback {
    void onActivityResult(Object result);
}
