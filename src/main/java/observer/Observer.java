/*
 * Callback pair for an observer being removed from a list or detached.
 */
package observer;

/** Told when an observer is removed from its list or detached from its key. */
public interface Observer {
    void remove(Observer observer);

    void detach(Observer observer);
}
