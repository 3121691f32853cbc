/*
 * Holds the single kind value a handler queue is configured with.
 */
package options;

/** The options a handler queue is created with. */
public class QueueConfig {
    public int kind;

    public QueueConfig(int kind) {
        this.kind = kind;
    }
}
