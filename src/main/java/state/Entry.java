package state;

/** A state value. */
public class Entry {
}
