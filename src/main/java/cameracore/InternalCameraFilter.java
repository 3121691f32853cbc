/*
 * A predicate over cameras; returning false excludes the camera from selection.
 */
package cameracore;

/** Decides whether a camera may be chosen. */
public interface InternalCameraFilter {
    boolean accepts(InternalCamera camera);
}
