/*
 * Carries image data with its format, size, crop, rotation, transform, capture result and EXIF as
 * public mutable fields.
 */
package processing;

import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

import imageutils.ExifData;

/** An image (a frame or encoded bytes) with the metadata that travels with it. */
public class ImagePacket {
    public Object data;
    public int format;
    public Size size;
    public Rect cropRect;
    public int rotation;
    public Matrix transform;
    public Object captureResult;
    public ExifData exif;

    /**
     * The parameter order differs from the field order: exif comes third, right after format.
     */
    public ImagePacket(Object data, int format, ExifData exif, Size size, Rect cropRect, int rotation, Matrix transform, Object captureResult) {
        this.data = data;
        this.format = format;
        this.exif = exif;
        this.size = size;
        this.cropRect = cropRect;
        this.rotation = rotation;
        this.transform = transform;
        this.captureResult = captureResult;
    }

    /** A packet of JPEG bytes. */
    public static ImagePacket of(byte[] data, ExifData exif, Size size, Rect cropRect, int rotation, Matrix transform, Object captureResult) {
        // Fixes the format to ImageFormat.JPEG, so data must already be encoded bytes.
        return new ImagePacket(data, ImageFormat.JPEG, exif, size, cropRect, rotation, transform, captureResult);
    }
}
