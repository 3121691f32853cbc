/*
 * close only marks the frame closed; the planes array is kept.
 */
package capture;

/** A camera image with its planes; close releases it. */
public class ImageFrame {
    public camera.ImagePlane[] planes;
    public boolean closed;

    public ImageFrame(camera.ImagePlane[] planes) {
        this.planes = planes;
    }

    public camera.ImagePlane[] planes() {
        return planes;
    }

    public void close() {
        closed = true;
    }
}
