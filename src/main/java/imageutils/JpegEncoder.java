/*
 * Converts the cropped part of a YUV_420_888 frame to ARGB pixels, compresses them to JPEG through
 * Bitmap, and splices in a minimal Exif segment that carries the rotation as orientation. The crop
 * must lie within the frame. Rotations other than 90, 180 and 270 are recorded as normal
 * orientation.
 */
package imageutils;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.ExifInterface;

import camera.ImagePlane;
import capture.ImageFrame;
import encoding.EncodeFailedException;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public final class JpegEncoder {
    /**
     * Encodes the crop of a YUV_420_888 frame as JPEG. The pixels are not rotated: the rotation is
     * recorded as the Exif orientation.
     */
    public static byte[] encodeYuv(ImageFrame image, Rect crop, int quality, int rotation) throws EncodeFailedException {
        ImagePlane[] planes = image.planes();
        int w = crop.width();
        int h = crop.height();
        int[] argb = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Each component is offset from its zero point. Example: Y 235 with U and V at 128
                // gives luma 219 and u = v = 0, so each channel is (1192 * 219) >> 10 = 254.
                int luma = sample(planes[0], crop.left + x, crop.top + y) - 16;
                // Chroma planes are subsampled by two on each axis, so pixel (5, 3) reads chroma
                // at (2, 1).
                int u = sample(planes[1], (crop.left + x) / 2, (crop.top + y) / 2) - 128;
                int v = sample(planes[2], (crop.left + x) / 2, (crop.top + y) / 2) - 128;
                // BT.601 limited range to RGB, in fixed point (x1024).
                int r = clamp((1192 * luma + 1634 * v) >> 10);
                int g = clamp((1192 * luma - 833 * v - 400 * u) >> 10);
                int b = clamp((1192 * luma + 2066 * u) >> 10);
                // After clamping, each channel fits in 8 bits, so alpha is opaque and r, g and b
                // pack into bits 16, 8 and 0.
                argb[y * w + x] = 0xFF000000 | r << 16 | g << 8 | b;
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap bitmap = Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888);
        // compress returns false on failure, which is reported as EncodeFailedException.
        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
            throw new EncodeFailedException("JPEG compression failed");
        }
        byte[] jpeg = out.toByteArray();
        // An APP1 Exif segment goes right after the start-of-image marker: a big-endian ("MM")
        // TIFF header, then at offset 8 one IFD with one entry, Orientation (tag 0x0112, SHORT).
        int orientation = rotation == 90 ? ExifInterface.ORIENTATION_ROTATE_90 : rotation == 180 ? ExifInterface.ORIENTATION_ROTATE_180
                : rotation == 270 ? ExifInterface.ORIENTATION_ROTATE_270 : ExifInterface.ORIENTATION_NORMAL;
        // 36 bytes: marker 2, length 2, Exif header 6, TIFF header 8, entry count 2, one 12-byte
        // entry and next-IFD offset 4; the length 34 counts everything but the marker.
        ByteBuffer app1 = ByteBuffer.allocate(36);
        app1.putShort((short) 0xFFE1).putShort((short) 34).put(new byte[] {'E', 'x', 'i', 'f', 0, 0});
        app1.putInt(0x4D4D002A).putInt(8).putShort((short) 1);
        // Type 3 is SHORT with count 1, so the value fills the first two bytes of the 4-byte
        // field, padded with zero; the final zero int ends the IFD chain.
        app1.putShort((short) 0x0112).putShort((short) 3).putInt(1).putShort((short) orientation).putShort((short) 0).putInt(0);
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        // Bytes 0 and 1 are the start-of-image marker; the segment goes between it and the rest of
        // the JPEG.
        result.write(jpeg, 0, 2);
        result.write(app1.array(), 0, 36);
        result.write(jpeg, 2, jpeg.length - 2);
        return result.toByteArray();
    }

    private static int sample(ImagePlane plane, int x, int y) {
        // The offset uses both the row stride and the pixel stride, so interleaved chroma planes
        // read correctly; the mask gives 0 to 255.
        return plane.buffer.get(y * plane.rowStride + x * plane.pixelStride) & 0xFF;
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
