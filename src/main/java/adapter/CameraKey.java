/*
 * Wraps a camera set so it can serve as a map key. Equality and hash come from the set, so order
 * is ignored: a key over {A, B} equals one over {B, A}.
 */
package adapter;

import java.util.LinkedHashSet;

/** Names a set of cameras; equal sets give equal keys. */
public class CameraKey {
    public LinkedHashSet cameras;

    public CameraKey(LinkedHashSet cameras) {
        this.cameras = cameras;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CameraKey && cameras.equals(((CameraKey) other).cameras);
    }

    @Override
    public int hashCode() {
        return cameras.hashCode();
    }
}
