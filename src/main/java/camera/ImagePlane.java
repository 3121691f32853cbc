/*
 * Holds one plane's buffer and strides; buffer() and getBuffer() return the same ByteBuffer. As
 * with Android image planes, the pixel at (x, y) starts at y * rowStride + x * pixelStride.
 */
package camera;

import java.nio.ByteBuffer;

/** One plane of a camera image: its bytes and strides. */
public class ImagePlane {
    public ByteBuffer buffer;
    public int pixelStride;
    public int rowStride;

    public ImagePlane(ByteBuffer buffer, int pixelStride, int rowStride) {
        this.buffer = buffer;
        this.pixelStride = pixelStride;
        this.rowStride = rowStride;
    }

    public ByteBuffer getBuffer() {
        return buffer;
    }

    public ByteBuffer buffer() {
        return buffer;
    }

    public int getPixelStride() {
        return pixelStride;
    }

    public int getRowStride() {
        return rowStride;
    }
}
