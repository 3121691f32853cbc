/*
 * Removes one observer from a list and tells every remaining observer which one left.
 */
package observer;

import java.util.ArrayList;

public final class Notifier {
    /** Takes {@code removed} out of the observers and tells each one left which observer went. */
    public static void notifyChange(ArrayList observers, Observer removed) {
        observers.remove(removed);
        // Iterates a copy, so an observer's remove may edit the list without a
        // ConcurrentModificationException.
        for (Object observer : new ArrayList(observers)) {
            ((Observer) observer).remove(removed);
        }
    }
}
