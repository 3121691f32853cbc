/*
 * Runnable that does nothing when run, used where a task must be given but no work remains.
 */
package flutter.bridge;

/**
 * Kind 2 stands in for the processor's release when its executor refuses the task: then nothing
 * is left running to release.
 */
public class FallbackAction implements Runnable {
    public int kind;

    public FallbackAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
