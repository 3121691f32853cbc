/*
 * Keeps the requested value and the value last applied; reapply copies value into applied and
 * leaves pendingValue untouched.
 */
package capture;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds a camera setting. pendingValue is the value a capture put in place for a while; once it
 * is flushed, reapply sets the current value on the camera again.
 */
public class CaptureController {
    public final AtomicReference pendingValue = new AtomicReference();
    public int value;
    public int applied;

    public int currentValue() {
        return value;
    }

    public void reapply() {
        applied = value;
    }
}
