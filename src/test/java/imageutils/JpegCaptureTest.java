/*
 * Checks the step that turns a captured frame into a JPEG packet. run builds an 8x8 frame from the
 * given plane buffers, wraps it in a packet with crop (2,2)-(6,8), rotation 90 and capture result
 * "cr", and passes it through a handler that holds the header quirk only when asked. It keeps the
 * frame and the output packet in fields, so each test can check them afterwards, including that
 * the frame was closed on success and on failure.
 */
package imageutils;

import static org.junit.Assert.*;

import android.graphics.*;
import android.media.ExifInterface;
import android.util.Size;
import app.media.MultiHandler;
import camera.ImagePlane;
import capture.ImageFrame;
import java.nio.ByteBuffer;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pipeline.ProcessingInput;
import processing.ImagePacket;
import quirks.JpegHeaderQuirk;

@RunWith(RobolectricTestRunner.class)
public class JpegCaptureTest {
    ImageFrame frame;
    ImagePacket out;
    /**
     * Shared by every run: JPEG input is expected to pass this exact object through, while YUV
     * output carries fresh EXIF that records the orientation.
     */
    ExifData exif = new ExifData(null);

    static ByteBuffer fill(int n, int v) {
        byte[] a = new byte[n];
        Arrays.fill(a, (byte) v);
        return ByteBuffer.wrap(a);
    }

    byte[] run(int format, boolean quirk, ByteBuffer... planes) {
        // Row stride comes from capacity: over 16 bytes gives 8, otherwise 4, so the 16-byte JPEG
        // buffer also gets 4.
        frame = new ImageFrame(Arrays.stream(planes).map(b -> new ImagePlane(b, 1, b.capacity() > 16 ? 8 : 4)).toArray(ImagePlane[]::new));
        MultiHandler quirks = new MultiHandler(new ArrayList(quirk ? List.of(new JpegHeaderQuirk()) : List.of()));
        out = (ImagePacket) new MultiHandler(quirks, 0).processImage(new ProcessingInput(new ImagePacket(frame, format, exif, new Size(8, 8), new Rect(2, 2, 6, 8), 90, new Matrix(), "cr"), 90));
        return (byte[]) out.data;
    }

    @Test
    public void yuvFrameBecomesCroppedJpeg() {
        // Red 8x8 I420, Y 81 U 90 V 240, strides 8/4.
        byte[] jpeg = run(ImageFormat.YUV_420_888, false, fill(64, 81), fill(16, 90), fill(16, 240));
        Bitmap bmp = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        int c = bmp.getPixel(1, 1);
        // Crop (2,2)-(6,8) leaves 6-2=4 by 8-2=6 pixels.
        assertTrue(bmp.getWidth() == 4 && bmp.getHeight() == 6 && Color.red(c) > 200 && Color.green(c) < 60);
        assertEquals(ExifInterface.ORIENTATION_ROTATE_90, out.exif.reader.exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0));
        assertTrue(out.size.equals(new Size(4, 6)) && out.cropRect.equals(new Rect(0, 0, 4, 6)));
        assertTrue(out.rotation == 90 && out.format == ImageFormat.JPEG && out.captureResult == "cr" && frame.closed);
        float[] pt = {2, 2};
        out.transform.mapPoints(pt);
        // The returned transform drops the crop offset, so the crop's corner (2,2) maps to the
        // origin.
        assertArrayEquals(new float[] {0, 0}, pt, 0);
    }

    @Test
    public void jpegCopiedToLimitTrimmedWithQuirk() {
        byte[] data = {7, 7, 7, -1, -40, -1, -39};
        ByteBuffer buf = ByteBuffer.allocate(16).put(data);
        buf.flip();
        // Capacity is 16, but flip set the limit to 7, so only the seven written bytes come back.
        assertArrayEquals(data, run(ImageFormat.JPEG, false, buf));
        assertTrue(out.exif == exif && frame.closed);
        // With the quirk, the three leading 7s are expected to be dropped.
        assertArrayEquals(new byte[] {-1, -40, -1, -39}, run(ImageFormat.JPEG, true, buf));
        // A segment walk reaching start-of-scan (FF DA) keeps all.
        byte[] whole = {-1, -40, -1, -32, 0, 4, 9, 9, -1, -38, -1, -40};
        // The length 00 04 counts its own two bytes plus 9 9, so the walk steps straight to FF DA.
        assertArrayEquals(whole, run(ImageFormat.JPEG, true, ByteBuffer.wrap(whole)));
    }

    @Test
    public void otherFormatFailsAndClosesFrame() {
        Exception e = assertThrows(IllegalArgumentException.class, () -> run(ImageFormat.NV21, false, fill(4, 0)));
        // 17 is ImageFormat.NV21, which this step rejects.
        assertEquals("Unexpected format: 17", e.getMessage());
        assertTrue(frame.closed);
    }
}
