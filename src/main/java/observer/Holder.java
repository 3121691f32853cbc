/*
 * Owns the raw observer list that Notifier.notifyChange edits.
 */
package observer;

import java.util.ArrayList;

/** Holds the observers of one value. */
public class Holder {
    public final ArrayList observers = new ArrayList();
}
