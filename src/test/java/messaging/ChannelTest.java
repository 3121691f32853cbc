/*
 * Exercises message channels built on one shared dart runtime and engine dispatcher: codec round
 * trips, method-call results, the accessibility, process-text and deferred-component channels, and
 * a binary messenger with per-channel task queues. Replies land in out, either directly or through
 * cb, which turns success, error and not-implemented into one entry each, so every test checks the
 * whole reply order with a single assertion.
 */
package messaging;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.*;
import app.media.MultiHandler;
import channels.ResultCallback;
import dart.DartRuntime;
import engine.MessageDispatcher;
import flutter.bridge.CameraBridge;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.view.c_2;
import java.nio.ByteBuffer;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import queue.HandlerQueue;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
    MessageDispatcher engine = new MessageDispatcher();
    DartRuntime dart = new DartRuntime(engine);
    List<Object> out = new ArrayList<>();
    /**
     * error concatenates code, message and details, so error("E", "bad", "x") is recorded as
     * "Ebadx".
     */
    ResultCallback cb = new ResultCallback() {
        public void success(Object r) { out.add(r); }
        public void error(String c, String m, Object d) { out.add(c + m + d); }
        public void notImplemented() { out.add("none"); }
    };

    @Test
    public void basicChannelEncodesBothWaysAndRemovesHandler() {
        CameraBridge ch = new CameraBridge(dart, "c", BinaryPayloadCodec.INSTANCE);
        List<Object> seen = new ArrayList<>();
        ch.setMessageHandler((m, r) -> { seen.add(m); r.reply(m); });
        List msg = new ArrayList<>(Arrays.asList(5L, 3, "é", true, null, Collections.singletonMap("k", false), new byte[]{7, 8}));
        ch.send(msg, out::add);
        List back = (List) out.get(0);
        // List.equals compares arrays by identity, so the byte array is removed and checked by
        // content first.
        assertArrayEquals(new byte[]{7, 8}, (byte[]) back.remove(6));
        assertEquals(msg.subList(0, 6), back);
        ch.send("x", null);
        assertEquals("x", seen.get(1));
        ch.setMessageHandler(null);
        ch.send("y", out::add);
        // back is the same list as out.get(0), so its removed element is gone from both; the
        // second entry is the null reply once no handler is set.
        assertEquals(Arrays.asList(back, null), out);
        // The send of "y" never reached a handler: only msg and "x" were seen.
        assertEquals(2, seen.size());
    }

    @Test
    public void methodChannelDeliversSuccessErrorAndNotImplemented() {
        CameraBridge mc = new CameraBridge(dart, "m");
        mc.setCallHandler((call, res) -> {
            if (call.method.equals("add")) res.success((Long) ((List) call.arguments).get(0) + 1);
            else if (call.method.equals("fail")) res.error("E", "bad", call.arguments);
            else res.notImplemented();
        });
        mc.sendMessage("add", Arrays.asList(2L), cb);
        mc.sendMessage("fail", "x", cb);
        mc.sendMessage("other", null, cb);
        // A channel with no call handler answers like notImplemented.
        new CameraBridge(dart, "none").sendMessage("add", null, cb);
        assertEquals(Arrays.asList(3L, "Ebadx", "none", "none"), out);
    }

    @Test
    public void accessibilityMessagesReachEngine() {
        FlutterJNI jni = new FlutterJNI();
        new CameraBridge(dart, jni);
        CameraBridge ch = new CameraBridge(dart, "flutter/accessibility", BinaryPayloadCodec.INSTANCE);
        Map m = new HashMap<>(Map.of("nodeId", 4, "action", 2));
        ch.send(m, out::add);
        m.put("args", "hi");
        // The first dispatch has a null args slot, so m was encoded when it was sent, before args
        // was put.
        ch.send(m, null);
        assertEquals(Collections.singletonList(null), out);
        assertEquals(Arrays.asList(4, null), Arrays.asList(jni.dispatched.get(0).get(0), jni.dispatched.get(0).get(2)));
        // The action is passed on as a c_2 that holds the map's action number 2.
        assertEquals(2, ((c_2) jni.dispatched.get(1).get(1)).value);
        assertEquals("hi", jni.dispatched.get(1).get(2));
    }

    @Test
    public void processTextAndDeferredComponentChannelsAnswerCalls() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.name = "a.Translate";
        ri.activityInfo.packageName = "a";
        ri.nonLocalizedLabel = "Translate";
        // Robolectric's package manager answers the process-text query with this one activity, so
        // queryTextActions returns its name mapped to its label.
        shadowOf(pm).addResolveInfoForIntent(new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), ri);
        new CameraBridge(dart, pm);
        new CameraBridge(dart, "flutter/processtext").sendMessage("queryTextActions", null, cb);
        new CameraBridge(dart);
        CameraBridge dc = new CameraBridge(dart, "flutter/deferredcomponent");
        dc.sendMessage("installDeferredComponent", "f", cb);
        dc.sendMessage("getDeferredComponentInstallState", "f", cb);
        dc.sendMessage("getDeferredComponentInstallState", "g", cb);
        // Installing "f" replies null; afterwards "f" reads installed, while "g", which was never
        // requested, reads unknown.
        assertEquals(Arrays.asList(Map.of("a.Translate", "Translate"), null, "installed", "unknown"), out);
    }

    @Test
    public void binaryMessengerRunsHandlersOnQueueAndReplies() {
        MultiHandler messenger = new MultiHandler(engine);
        HandlerQueue q = messenger.getTask();
        messenger.addListener("q", (m, r) -> { out.add(Thread.currentThread().getName()); r.reply(m); }, q);
        ByteBuffer data = ByteBuffer.wrap(new byte[]{9});
        messenger.putBufferWithCallback("q", data, out::add);
        // The queued handler does not run until q's looper is idled, and it then runs on that
        // queue's thread, named HandlerQueue.
        shadowOf(q.handler.getLooper()).idle();
        messenger.addCallback("c", (m, r) -> out.add(m));
        messenger.putBuffer("c", data);
        messenger.putBufferWithCallback("gone", data, out::add);
        // The order is the thread name and echo from "q", then the message seen by the unqueued
        // "c" handler, then null for the unregistered "gone".
        assertEquals(Arrays.asList("HandlerQueue", data, data, null), out);
    }
}
