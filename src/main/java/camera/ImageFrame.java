/*
 * Adds getPlanes, which returns the same planes array as planes(), not a copy.
 */
package camera;

/** The capture frame under the name the host API reads it by. */
public class ImageFrame extends capture.ImageFrame {
    public ImageFrame(ImagePlane[] planes) {
        super(planes);
    }

    public ImagePlane[] getPlanes() {
        return planes;
    }
}
