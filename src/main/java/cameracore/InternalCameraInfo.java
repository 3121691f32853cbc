/*
 * A mutable pair of camera id and lens facing, stored as given.
 */
package cameracore;

/** What a camera is: its id and which way its lens faces. */
public class InternalCameraInfo {
    public String cameraId;
    public int lensFacing;

    public InternalCameraInfo(String cameraId, int lensFacing) {
        this.cameraId = cameraId;
        this.lensFacing = lensFacing;
    }
}
