/*
 * Defers one call in which the first object, as a surface processor, receives the second, a
 * pending surface request, as its input; objects of other types fail with ClassCastException when
 * run.
 */
package runnables;

/** Kind 28 hands the input surface request (second) to the processor (first). */
public class PairTask implements Runnable {
    public int kind;
    public Object first;
    public Object second;

    public PairTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        ((processing.SurfaceProcessorApi) first).onInputSurface((camera.PendingSurfaceRequest) second);
    }
}
