/*
 * A handler queue that also records the kind it was built with.
 */
package taskqueue;

/** The task queue a channel's handler runs on. */
public class TaskHandle extends queue.HandlerQueue {
    public int kind;

    public TaskHandle(int kind) {
        this.kind = kind;
    }
}
