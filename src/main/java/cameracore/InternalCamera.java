/*
 * Builds its info from the id and lens facing passed in; getInfo returns that one object.
 */
package cameracore;

/** A camera device as the provider lists it. */
public class InternalCamera {
    public InternalCameraInfo info;

    public InternalCamera(String id, int lensFacing) {
        this.info = new InternalCameraInfo(id, lensFacing);
    }

    public InternalCameraInfo getInfo() {
        return info;
    }
}
