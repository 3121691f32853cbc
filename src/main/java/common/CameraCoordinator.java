/*
 * The mode is a plain field; readers see whatever was last assigned.
 */
package common;

/** The cameras' operating mode: 0 unset, 1 single camera, 2 concurrent cameras. */
public class CameraCoordinator {
    public int operatingMode;
}
