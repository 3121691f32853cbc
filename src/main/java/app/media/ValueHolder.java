/*
 * A mutable slot for one Entry; value stays null until it is assigned.
 */
package app.media;

import state.Entry;

/** Holds one state entry. */
public class ValueHolder {
    public Entry value;
}
