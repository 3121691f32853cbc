/*
 * Tests a surface processing node backed by a GlSurfaceProcessor whose executor runs tasks inline
 * and counts them in runs. Every test feeds the same 1920x1080 input edge with rotation 90 through
 * process, which asks the node for one output per spec. Main-thread work such as linking surfaces,
 * applying new transformations and closing outputs only shows after idle drains the main looper.
 */
package processing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.util.Range;
import android.util.Size;
import android.view.Surface;
import app.media.MultiHandler;
import concurrent.ResultCompleter;
import flutter.bridge.CameraBridge;
import futures.ChainedFuture;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.CancellationException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SurfaceNodeTest {
    int runs;
    GlSurfaceProcessor proc = new GlSurfaceProcessor(r -> { runs++; r.run(); });
    CameraBridge node = new CameraBridge(null, proc);
    Rect crop = new Rect(0, 0, 1920, 1080);
    SurfaceEdgeNode in = new SurfaceEdgeNode(1, ImageFormat.PRIVATE, new cameracore.StreamSettings(new Size(1920, 1080), new camera.DynamicRangeSpec(), new Range(30, 30), null), new Matrix(), false, crop, 90, 0, true);
    OutputSpec spec = new OutputSpec(2, ImageFormat.PRIVATE, new Size(720, 1280), crop, 90, false);
    ResultCompleter input = in.settableSurface.surface;

    SurfaceEdgeNode process(OutputSpec s) {
        return (SurfaceEdgeNode) node.processCaptureSession(new ProcessingRequest(in, Arrays.asList(s))).get(s);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void fails(String message, Runnable r) {
        try {
            r.run();
            fail();
        } catch (IllegalStateException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void processCaptureSessionBuildsOutputs() {
        SurfaceEdgeNode out = process(spec);
        assertEquals(new Size(720, 1280), out.streamSettings.resolution);
        assertEquals(0, out.rotation);
        assertTrue(out.mirroring);
        float[] corner = {0, 0};
        out.sensorTransform.mapPoints(corner);
        // The input's top-left corner lands at (720, 0), the top-right of the 720-wide portrait
        // output.
        assertArrayEquals(new float[] {720, 0}, corner, 0.01f);
        assertSame(in.request, proc.input);
        // A later input transformation reaches the outputs on the main thread.
        in.updateTransformation(180, false);
        idle();
        // The expected rotations match the input rotation minus the spec's 90: first 90 - 90 = 0,
        // then 180 - 90 = 90.
        assertEquals(90, out.rotation);
        assertFalse(out.mirroring);
        fails(null, () -> process(new OutputSpec(2, ImageFormat.PRIVATE, new Size(640, 640), crop, 0, false)));
        // The rejected 640x640 request leaves the input surface uncompleted; only a released
        // processor cancels it.
        assertFalse(input.done);
        proc.released.set(true);
        process(spec);
        assertTrue(input.failure instanceof CancellationException);
    }

    @Test
    public void linkConsumerLinksOnceOnMainThread() {
        SurfaceEdgeNode out = process(spec);
        Map.Entry entry = (Map.Entry) ((Map) node.state).entrySet().iterator().next();
        // process already linked this entry, so a second link is refused.
        fails("Consumer can only be linked once.", () -> node.linkConsumer(in, entry));
        Surface surface = new Surface(new SurfaceTexture(0));
        out.createSurfaceRequest(null).provideSurface(surface);
        // The surface reaches the processor only after the main looper runs.
        assertTrue(proc.outputs.isEmpty());
        idle();
        SurfaceLinkFunction link = (SurfaceLinkFunction) proc.outputs.get(0);
        assertSame(surface, link.surface);
        assertEquals(new Size(1920, 1080), link.inputSize);
    }

    @Test
    public void releaseRunsOnce() {
        SurfaceEdgeNode out = process(spec);
        node.release();
        node.release();
        // runs stays 2 after the second release, and after the later process and release, so none
        // of those calls starts a task on the executor.
        assertEquals(2, runs);
        assertTrue(input.failure instanceof CancellationException);
        idle();
        assertTrue(out.closed);
        SurfaceEdgeNode next = process(spec);
        node.release();
        idle();
        assertTrue(next.closed);
        assertEquals(2, runs);
    }

    @Test
    public void attachCompleterOnce() {
        ChainedFuture future = new ChainedFuture(null, null);
        assertNotNull(future.completer);
        // Cleared before attaching; the later call shows that attachCompleter refuses when a
        // completer is already present.
        future.completer = null;
        MultiHandler handler = new MultiHandler(future, 0);
        ResultCompleter completer = new ResultCompleter();
        Object tag = handler.attachCompleter(completer);
        assertEquals("FutureChain[" + future + "]", tag);
        assertSame(completer, future.completer);
        fails("The result can only set once!", () -> handler.attachCompleter(new ResultCompleter()));
    }
}
