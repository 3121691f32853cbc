/*
 * Robolectric tests of the provider calls on CameraBridge: binding use cases to a lifecycle,
 * unbinding, camera infos and image planes. The initializer registers handlers for three create
 * channels on a real dispatcher; each handler decodes the message into sent and replies null, so
 * tests can check what was announced to Dart. Objects reach the bridge by registry id, and a
 * chooser rule picks the back camera, the only one with lens facing 1.
 */
package binding;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import androidx.lifecycle.LifecycleOwner;
import camera.*;
import cameracore.InternalCamera;
import flutter.bridge.CameraBridge;
import java.nio.ByteBuffer;
import java.util.*;
import messaging.BinaryPayloadCodec;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import pigeon.InstanceRegistry;

@RunWith(RobolectricTestRunner.class)
public class CameraProviderTest {
    static final String API = "dev.flutter.pigeon.", CAM = API + "CameraFlutterApi.create", INFO = API + "CameraInfoFlutterApi.create", PLANE = API + "PlaneProxyFlutterApi.create";
    Map<String, List> sent = new HashMap<>();
    engine.MessageDispatcher hub = new engine.MessageDispatcher();
    dart.DartRuntime bus = new dart.DartRuntime(hub);
    InstanceRegistry registry = new InstanceRegistry();
    CameraBridge bridge = new CameraBridge(bus, registry, null);
    InternalCamera back = new InternalCamera("0", 1), front = new InternalCamera("1", 0);
    CameraProviderState provider = new CameraProviderState(new CameraRuntime(asList(back, front)));
    /**
     * These initializers call id, so registry must be declared above them, since field
     * initializers run in order.
     */
    long providerId = id(provider), backId = id(rule(c -> c.getInfo().lensFacing == 1));

    {
        for (String name : new String[]{CAM, INFO, PLANE}) {
            hub.registerHandler(name, (m, r) -> {
                sent.computeIfAbsent(name, k -> new ArrayList<>()).add(BinaryPayloadCodec.INSTANCE.decode(m));
                r.reply(null);
            }, null);
        }
        // Binding needs a lifecycle owner set first.
        bridge.listener = owner();
    }

    long id(Object o) {
        return registry.addInstance(o);
    }

    static LifecycleOwner owner() {
        return new LifecycleOwner() {
            public androidx.lifecycle.Lifecycle getLifecycle() {
                return null;
            }
        };
    }

    static CameraChooser rule(CameraFilterRule rule) {
        return new CameraChooser(new LinkedHashSet<>(Collections.singleton(rule)));
    }

    Long bind(long useCase) {
        return bridge.bindToLifecycle(providerId, backId, asList(useCase));
    }

    /**
     * Checks the exception type and that its message contains the given fragment.
     */
    static void fails(Class<? extends Throwable> type, String message, ThrowingRunnable call) {
        assertTrue(assertThrows(type, call).getMessage().contains(message));
    }

    /**
     * Binding the same use case twice returns the same group id and announces the camera once. A
     * use case whose chooser wants the front camera can't be resolved alongside the back rule.
     * Another owner object, no owner, and operating mode 2 each make binding fail with its own
     * message.
     */
    @Test
    public void bindToLifecycle() {
        long useCase = id(new CameraUseCase(null));
        Long group = bind(useCase);
        assertEquals(group, bind(useCase));
        assertEquals(asList(asList(group)), sent.get(CAM));
        assertEquals(Collections.singleton(back), ((BoundCamera) registry.getInstance(group)).config.cameras);
        long frontOnly = id(new CameraUseCase(rule(c -> c.getInfo().lensFacing == 0)));
        fails(IllegalArgumentException.class, "unable to resolve", () -> bind(frontOnly));
        // A fresh anonymous owner never equals the one the existing binding used.
        bridge.listener = owner();
        fails(IllegalStateException.class, "different lifecycle", () -> bind(useCase));
        bridge.listener = null;
        fails(IllegalStateException.class, "must be set", () -> bind(useCase));
        bridge.listener = owner();
        provider.runtime.coordination().coordinator.operatingMode = 2;
        fails(UnsupportedOperationException.class, "concurrent", () -> bind(id(new CameraUseCase(null))));
    }

    /**
     * Switching owner before the second bind gives it a separate bound camera; unbinding one use
     * case deactivates only its camera, and unbindAll deactivates the rest and leaves operating
     * mode 0.
     */
    @Test
    public void unbind() {
        long first = id(new CameraUseCase(null)), second = id(new CameraUseCase(null));
        BoundCamera a = (BoundCamera) registry.getInstance(bind(first));
        bridge.listener = owner();
        BoundCamera b = (BoundCamera) registry.getInstance(bind(second));
        bridge.unbindUseCases(providerId, asList(first));
        assertFalse(bridge.isUseCaseBound(providerId, first));
        assertTrue(bridge.isUseCaseBound(providerId, second));
        assertFalse(a.active);
        assertTrue(b.active);
        bridge.unbindAll(providerId);
        assertFalse(bridge.isUseCaseBound(providerId, second));
        assertFalse(b.active);
        assertEquals(0, provider.runtime.coordination().coordinator.operatingMode);
    }

    /**
     * Infos keep camera order and are announced on the info channel once each, though fetched
     * twice.
     */
    @Test
    public void getCameraInfos() {
        List ids = bridge.getCameraInfos(providerId);
        assertEquals(ids, bridge.getCameraInfos(providerId));
        assertEquals(asList(registry.getIdentifier(back.getInfo()), registry.getIdentifier(front.getInfo())), ids);
        assertEquals(asList(ids.subList(0, 1), ids.subList(1, 2)), sent.get(INFO));
    }

    /**
     * One plane yields one id, and the plane message carries that id, the bytes, and the two
     * ImagePlane integers as longs.
     */
    @Test
    public void getPlaneData() {
        ImagePlane plane = new ImagePlane(ByteBuffer.wrap(new byte[]{1, 2, 3}), 1, 3);
        List ids = new CameraBridge(bus, registry).getPlaneData(id(new ImageFrame(new ImagePlane[]{plane})));
        assertEquals(asList(registry.getIdentifier(plane)), ids);
        List message = (List) sent.get(PLANE).get(0);
        // The byte array is taken out first because list equality compares arrays by identity.
        assertArrayEquals(new byte[]{1, 2, 3}, (byte[]) message.remove(1));
        assertEquals(asList(ids.get(0), 1L, 3L), message);
    }
}
