/*
 * Holds a fixed capacity, set once at construction.
 */
package pool;

/** Role 11 before API 30: a pool of the given capacity. */
public class Pool {
    public final int capacity;

    public Pool(int capacity) {
        this.capacity = capacity;
    }
}
