/*
 * An immutable pair of rotation and mirroring; a new snapshot replaces the old one rather than
 * changing it.
 */
package camera;

/** How a surface's content is turned: rotation in degrees and whether it is mirrored. */
public class TransformationSnapshot {
    public final int rotationDegrees;
    public final boolean mirroring;

    public TransformationSnapshot(int rotationDegrees, boolean mirroring) {
        this.rotationDegrees = rotationDegrees;
        this.mirroring = mirroring;
    }
}
