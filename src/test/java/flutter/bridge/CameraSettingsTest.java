/*
 * Robolectric tests of camera helpers reached through CameraBridge and MultiHandler: crop-based
 * zoom, stream settings building, option snapshots, quirk lookup, dynamic range profiles, pending
 * control updates and the audio side of a recording. Characteristics come from a Robolectric
 * shadow that each test fills with only the keys it needs, and traits wraps that same object.
 */
package flutter.bridge;

import static android.hardware.camera2.CameraCharacteristics.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.hardware.camera2.*;
import android.hardware.camera2.impl.*;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.util.*;
import app.media.MultiHandler;
import async.FutureCompleter;
import cameracore.StreamSettings;
import characteristics.CharacteristicsCompat;
import config.MutableOptions;
import devicequirks.*;
import encoder.EncodedChunk;
import java.nio.ByteBuffer;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import quirks.JpegHeaderQuirk;
import recording.*;

@RunWith(RobolectricTestRunner.class)
public class CameraSettingsTest {
    CameraCharacteristics chars = ShadowCameraCharacteristics.newCameraCharacteristics();
    CharacteristicsCompat traits = new CharacteristicsCompat(chars);
    Rect full = new Rect(0, 0, 4000, 3000);

    /**
     * Only the request's crop region is set, which is all the zoom test needs to match a result.
     */
    static TotalCaptureResult result(Rect crop) {
        CaptureRequest.Builder b = new CaptureRequest.Builder(new CameraMetadataNative(), false, -1, "0", null);
        b.set(CaptureRequest.SCALER_CROP_REGION, crop);
        return new TotalCaptureResult("0", new CameraMetadataNative(), b.build(), 0, 0L, null, 0, new PhysicalCaptureResultInfo[0]);
    }

    /**
     * A max digital zoom of 0.5 is reported as 1, and a second setZoomRatio cancels the first
     * future. Ratio 2 on the 4000x3000 array gives the centred 2000x1500 crop at (1000,750), which
     * applyCropRegion writes into the request options.
     */
    @Test
    public void zoom() {
        shadowOf(chars).set(SENSOR_INFO_ACTIVE_ARRAY_SIZE, full);
        CameraBridge zoom = new CameraBridge(traits);
        shadowOf(chars).set(SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 0.5f);
        assertEquals(1f, zoom.getMaxZoom(), 0);
        FutureCompleter a = new FutureCompleter(), b = new FutureCompleter();
        zoom.setZoomRatio(2f, a);
        zoom.setZoomRatio(2f, b);
        assertTrue(a.failure instanceof camera.CanceledOperationException);
        Rect crop = new Rect(1000, 750, 3000, 2250);
        assertEquals(crop, zoom.getCropRegion());
        requests.RequestOptions o = new requests.RequestOptions();
        zoom.applyCropRegion(o);
        assertEquals(crop, o.options.get(CaptureRequest.SCALER_CROP_REGION));
        // A result still carrying the full array doesn't match the target crop, so b stays pending
        // until the cropped result arrives.
        zoom.onCaptureResult(result(full));
        assertFalse(b.done);
        zoom.onCaptureResult(result(crop));
        assertTrue(b.done);
        zoom.setZoomRatio(4f, a = new FutureCompleter());
        // Resetting fails a pending zoom future with the not-active message.
        zoom.resetZoom();
        assertEquals("Camera is not active.", a.failure.getMessage());
    }

    /**
     * toBuilder copies every field, and owner sets the resolution; build fails naming every
     * missing required property at once, here resolution and expected frame rate range.
     */
    @Test
    public void streamSettingsBuilder() {
        StreamSettings in = new StreamSettings(new Size(640, 480), new camera.DynamicRangeSpec(), new Range<>(15, 30), null);
        CameraBridge builder = in.toBuilder();
        builder.owner = new Size(320, 240);
        StreamSettings out = builder.build();
        assertEquals(builder.owner, out.resolution);
        Exception e = assertThrows(IllegalStateException.class, () -> new StreamSettings(null, out.dynamicRange, null, null).toBuilder().build());
        assertEquals("Missing required properties: resolution expectedFrameRateRange", e.getMessage());
    }

    /**
     * createWrapper copies the options, so a later insert into the session's mutable options
     * leaves the copy at 1.
     */
    @Test
    public void options() {
        MutableOptions src = MutableOptions.create();
        src.insertOption("a", 1);
        MultiHandler h = MultiHandler.fromListener(src);
        settings.CameraSettings copy = h.createWrapper();
        ((MutableOptions) h.getSession()).insertOption("a", 2);
        assertEquals(1, copy.options.retrieveOption("a"));
    }

    /**
     * hasInstanceOf and findAllInstances match the anonymous subtype, while findInstance returns
     * null for it, so findInstance matches only the exact class. Kind 12 picks the JPEG header
     * quirk from the list, and kind 6 reads the static registry.
     */
    @Test
    public void quirks() {
        JpegHeaderQuirk jpeg = new JpegHeaderQuirk();
        CaptureQuirk sub = new CaptureQuirk() {
        };
        MultiHandler q = new MultiHandler(new ArrayList<>(Arrays.asList(sub, jpeg)));
        assertTrue(q.hasInstanceOf(CaptureQuirk.class));
        assertNull(q.findInstance(CaptureQuirk.class));
        assertEquals(Arrays.asList(sub), q.findAllInstances(CaptureQuirk.class));
        assertSame(jpeg, new MultiHandler(q, 12).target);
        QuirkRegistry.QUIRKS.add(sub);
        assertSame(sub, new MultiHandler(6).target);
        // Clearing the static registry keeps sub from leaking into other tests.
        QuirkRegistry.QUIRKS.clear();
    }

    /**
     * Without the profiles key the shared default ranges come back; once the key is set, the
     * result wraps that exact profiles object.
     */
    @Test
    public void dynamicRanges() {
        assertSame(ranges.DefaultRanges.DEFAULT, MultiHandler.fromCameraCharacteristics(traits));
        DynamicRangeProfiles p = new DynamicRangeProfiles(new long[] {2, 2, 0});
        shadowOf(chars).set(REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES, p);
        assertSame(p, ((ranges.ProfileRanges) MultiHandler.fromCameraCharacteristics(traits).target).profiles);
    }

    /**
     * Kind 0 flushes the controller's pending value: one equal to the current value 2 leaves
     * applied at 0, a different one brings applied to 2, and the slot ends empty.
     */
    @Test
    public void pendingUpdate() {
        capture.CaptureController c = new capture.CaptureController();
        MultiHandler h = new MultiHandler(c, 0);
        c.value = 2;
        c.pendingValue.set(2);
        h.flushPendingUpdate();
        assertEquals(0, c.applied);
        c.pendingValue.set(1);
        h.flushPendingUpdate();
        h.flushPendingUpdate();
        assertEquals(2, c.applied);
        assertNull(c.pendingValue.get());
    }

    /**
     * Every chunk is closed, whether it is dropped, held, written or failing.
     */
    @Test
    public void audio() {
        VideoRecorder rec = new VideoRecorder();
        FutureCompleter done = new FutureCompleter();
        ArrayList errors = new ArrayList();
        CameraBridge audio = new CameraBridge(rec, done, errors::add, new ActiveRecording());
        // 0 is dropped (stopping), 1 waits for a keyframe, 2 starts the muxer, 3 is written.
        byte[] reused = new byte[1];
        // One array is rewritten each round, so the muxer reading back 1, 2 and 3 shows that a
        // held chunk's bytes are copied before the array changes.
        for (int i = 0; i < 4; i++) {
            reused[0] = (byte) i;
            rec.stopping = i == 0;
            rec.firstVideoKeyframe = i < 2 ? null : reused;
            EncodedChunk chunk = new EncodedChunk(ByteBuffer.wrap(reused));
            audio.onEncodedData(chunk);
            assertTrue(chunk.closed);
        }
        for (int i = 0; i < 3; i++) {
            assertEquals(i + 1, rec.muxer.audio.get(i).data.get(0));
        }
        // A chunk with no buffer and a chunk arriving in audio state 3 both throw, yet both are
        // closed.
        EncodedChunk bad = new EncodedChunk(null), late = new EncodedChunk(ByteBuffer.allocate(1));
        assertThrows(NullPointerException.class, () -> audio.onEncodedData(bad));
        rec.audioState = 3;
        assertThrows(AssertionError.class, () -> audio.onEncodedData(late));
        assertTrue(bad.closed && late.closed);
        // Only the call made while the recorder holds an audio error reaches the error list.
        audio.onEncodeError(null);
        rec.audioError = new Exception();
        audio.onEncodeError(null);
        assertEquals(1, errors.size());
        audio.onEncodeFinished();
        assertTrue(done.done);
    }
}
