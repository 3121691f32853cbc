/*
 * Bundles many unrelated callback roles into one class: each instance stores an integer kind and
 * one target object, and every method casts target to the type its role needs, so only the methods
 * that match how the instance was built can be called on it. The roles include turning camera
 * frames into JPEG packets, running cascading-menu hover timing and toolbar menu preparation,
 * forwarding messages to a dispatcher, and querying a font content provider. Other roles look up
 * device quirks in a list, deliver activity results to fragments, and chain token, App Check and
 * reCAPTCHA tasks. Some roles are built from others: a kind-12 instance holds the JPEG header
 * quirk found in a kind-10 quirk list, and the raw-JPEG converter reads that instance as its
 * target.
 */
package app.media;

import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.util.Size;
import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.profileinstaller.ProfileInstallReceiver;

import authcore.AuthContext;
import authcore.AuthSettings;
import authcore.ConfigFetchException;
import authcore.TokenRequest;
import authcore.TokenResponse;

import authresult.TokenResult;

import binding.EngineBinding;

import capture.CaptureController;
import capture.CaptureException;
import capture.FrameOperation;
import capture.ImageFrame;

import characteristics.CameraTraits;

import checks.Checks;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;

import concurrent.CompleterResolver;
import concurrent.ResultCompleter;

import config.ImmutableOptions;
import config.MutableOptions;
import config.OptionSource;
import config.Options;
import config.Quirk;

import devicequirks.CaptureQuirk;
import devicequirks.QuirkRegistry;

import encoding.EncodeFailedException;

import engine.MessageDispatcher;

import exif.ExifReader;

import flutter.bridge.BridgeCallback;
import flutter.bridge.CameraBridge;

import fontprovider.FontEntry;
import fontprovider.ProviderClient;

import fragments.FragmentHost;
import fragments.FragmentNode;
import fragments.FragmentRegistry;
import fragments.LaunchedEntry;
import fragments.MenuProviderEntry;

import futures.ChainedFuture;

import imageutils.ExifData;
import imageutils.JpegEncoder;

import insets.InsetsBuilder29;
import insets.InsetsBuilder30;
import insets.InsetsBuilderBase;

import installer.Installer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;

import menu.CascadingPopup;
import menu.HoverRunnable;
import menu.MenuCallback;
import menu.MenuEntry;
import menu.MenuModel;
import menu.PopupHelper;
import menu.ShownMenu;

import messaging.MessageHandler;
import messaging.MessageSender;
import messaging.ReplyCallback;

import options.QueueConfig;

import pipeline.ProcessingInput;

import processing.ImagePacket;

import profiling.InstallCallback;

import queue.HandlerQueue;

import quirks.JpegHeaderQuirk;

import ranges.DefaultRanges;
import ranges.ProfileRanges;

import settings.CameraSettings;

import state.Defaults;
import state.Entry;

import support.Results;

import typeface.Scorer;

import widget.ItemHoverListener;
import widget.OverflowPresenter;

public final class MultiHandler implements ItemHoverListener, MenuCallback, FrameOperation, CompleterResolver, Scorer, ProviderClient, ResultCallback, InstallCallback, com.google.android.gms.common.internal.c_2, Continuation, OnSuccessListener, MessageSender {

    /**
     * Chooses the branch in onMenuModeChange (2 versus any other value) and in then (22, 23, or
     * anything else), and in the int-only constructor it decides which target is built.
     */
    public int kind;
    /**
     * The runtime type depends on the constructor and kind, and no method checks it before
     * casting, so calling a method meant for another role throws ClassCastException.
     */
    public Object target;

    
    /**
     * Kind 6 stores the CaptureQuirk found in QuirkRegistry, kind 7 a new MutableOptions, kind 16
     * an insets builder chosen by API level, and any other kind the shared Defaults.DEFAULT.
     */
    public MultiHandler(int kind) {
        this.kind = kind;
        if (kind != 6) {
            if (kind != 7) {
                if (kind != 16) {
                    this.target = Defaults.DEFAULT;
                    return;
                }
                int sdk = Build.VERSION.SDK_INT;
                // API 30 and later gets InsetsBuilder30, API 29 gets InsetsBuilder29, and anything
                // older gets the base builder; for example, SDK 31 yields InsetsBuilder30.
                this.target = sdk >= Build.VERSION_CODES.R ? new InsetsBuilder30() : sdk >= Build.VERSION_CODES.Q ? new InsetsBuilder29() : new InsetsBuilderBase();
                return;
            }
            this.target = MutableOptions.create();
            return;
        }
        this.target = (CaptureQuirk) QuirkRegistry.find(CaptureQuirk.class);
    }

    /**
     * Encodes the YUV frame with its crop, quality and rotation, then parses Exif back out of the
     * encoded bytes so the metadata describes the JPEG that was actually produced; both failures
     * are rethrown as CaptureException with the cause attached.
     */
    public static ImagePacket convertYuvToJpeg(ProcessingInput input) throws CaptureException {
        ImagePacket packet = input.packet;
        ImageFrame image = (ImageFrame) packet.data;
        Rect crop = packet.cropRect;
        byte[] bytes;
        try {
            bytes = JpegEncoder.encodeYuv(image, crop, input.jpegQuality, packet.rotation);
        } catch (EncodeFailedException ex) {
            throw new CaptureException("Failed to encode the image to JPEG.", ex);
        }
        ExifData exif; 
        try {
            ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
            exif = new ExifData(new ExifReader(stream));
        } catch (IOException ioException) {
            throw new CaptureException("Failed to extract Exif from YUV-generated JPEG", ioException);
        }
        // Size and rect are relative to the cropped output; a crop of (100, 50, 740, 530) gives a
        // 640x480 size and a rect of (0, 0, 640, 480).
        Size size = new Size(crop.width(), crop.height());
        Rect rect = new Rect(0, 0, crop.width(), crop.height());
        int rotation = packet.rotation;
        // The matrix is copied so the input packet's transform is left unchanged, and the
        // translation moves the crop's top-left corner to the origin, e.g. point (100, 50) maps to
        // (0, 0) for the crop above.
        Matrix matrix = new Matrix(packet.transform);
        matrix.postTranslate(-crop.left, -crop.top);
        return ImagePacket.of(bytes, exif, size, rect, rotation, matrix, packet.captureResult);
    }

    /**
     * Builds a kind-7 handler holding new MutableOptions and passes it, together with the source,
     * to findOptions through a BridgeCallback; the handler is returned straight after that call.
     */
    public static MultiHandler fromListener(OptionSource source) {
        MultiHandler handler = new MultiHandler(7);
        source.findOptions(new BridgeCallback(2, handler, source));
        return handler;
    }

    /**
     * A kind-5 handler wrapping ProfileRanges is returned only on API 33 or later when the camera
     * reports dynamic range profiles; every other case returns DefaultRanges.DEFAULT.
     */
    public static MultiHandler fromCameraCharacteristics(CameraTraits traits) {
        int sdk = Build.VERSION.SDK_INT;
        MultiHandler handler = null;
        if (sdk >= Build.VERSION_CODES.TIRAMISU) {
            DynamicRangeProfiles profiles = (DynamicRangeProfiles) traits.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (profiles != null) {
                Checks.checkStateMessage("DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.", sdk >= Build.VERSION_CODES.TIRAMISU);
                handler = new MultiHandler(new ProfileRanges(profiles), 5);
            }
        }
        return handler == null ? DefaultRanges.DEFAULT : handler;
    }

    /**
     * Kind 2 forwards the change to the ActionMenuView's builder callback, which is cast to
     * MultiHandler; every other kind treats target as a Toolbar.
     */
    public final void onMenuModeChange(MenuModel menu) {
        switch (this.kind) {
            case 2:
                MenuCallback callback = ((ActionMenuView) this.target).mMenuBuilderCallback;
                if (callback != null) {
                    ((MultiHandler) callback).onMenuModeChange(menu);
                }
                return;
            default:
                OverflowPresenter presenter = ((Toolbar) this.target).mMenuView.mPresenter;
                // Stays 0 unless a presenter exists, it has an overflow popup, and that popup is
                // currently showing.
                int showing = 0;
                if (presenter != null) {
                    PopupHelper popup = presenter.overflowPopup;
                    if (popup != null && popup.isShowing()) {
                        showing = 1;
                    }
                }
                // Menu providers only get to prepare the menu while the overflow popup is not showing.
                if (showing == 0) {
                    // Iterating a CopyOnWriteArrayList walks a snapshot, so providers added or
                    // removed while prepareMenu runs do not raise ConcurrentModificationException.
                    for (MenuProviderEntry entry : (CopyOnWriteArrayList<MenuProviderEntry>) ((Toolbar) this.target).mMenuHostHelper.mMenuProviders) {
                        entry.manager.prepareMenu();
                    }
                }
        }
    }

    /**
     * Target is a kind-12 handler whose own target is the JPEG header quirk or null; with the
     * quirk, the JPEG is trimmed so it starts at a usable marker, and without it the plane bytes
     * are copied as they are.
     */
    public final ImagePacket convertRawToJpeg(ProcessingInput input) {
        ImagePacket packet = input.packet;
        MultiHandler quirkHolder = (MultiHandler) this.target;
        ImageFrame image = (ImageFrame) packet.data;
        JpegHeaderQuirk quirk = (JpegHeaderQuirk) quirkHolder.target;
        int start = 0;
        byte[] bytes;
        if (quirk != null) {
            ByteBuffer buffer = image.planes()[0].buffer();
            // The array is sized to the buffer's capacity but filled only up to its limit, so any
            // bytes past the limit stay zero.
            int capacity = buffer.capacity();
            bytes = new byte[capacity];
            ((Buffer) buffer).rewind();
            buffer.get(bytes, 0, buffer.limit());
            // Both scans start at offset 2, skipping the start-of-image marker that opens a
            // well-formed JPEG.
            int searchPos = 2;
            int markerPos = 2;
            // Walk the JPEG segments looking for the start-of-scan marker (FF DA); without it,
            // the data is cut to begin at the first start-of-image marker (FF D8).
            while (true) {
                int foundScan;
                if (markerPos + 4 <= capacity) {
                    byte marker = bytes[markerPos];
                    if (marker == -1) {
                        if (marker != -1 || bytes[markerPos + 1] != -38) {
                            // The two bytes after the marker give a big-endian segment length that
                            // excludes the marker itself, hence the +2; FF E1 00 10 gives length
                            // 16, so the walk jumps 18 bytes.
                            markerPos += ((bytes[markerPos + 2] & 0xFF) << 8 | bytes[markerPos + 3] & 0xFF) + 2;
                            continue;
                        }
                        // On finding the scan marker, start stays 0 and the copy below keeps
                        // everything from the first byte to the limit.
                        foundScan = 1;
                    } else {
                        foundScan = 0;
                    }
                } else {
                    foundScan = 0;
                }
                if (foundScan == 0) {
                    while (true) {
                        int next = searchPos + 1;
                        if (next >= capacity) {
                            // With no start-of-image marker anywhere after offset 2, the loop
                            // exits without trimming, leaving the full capacity-sized copy.
                            start = -1;
                            break;
                        }
                        if (bytes[searchPos] == -1 && bytes[next] == -40) {
                            start = searchPos;
                            break;
                        }
                        searchPos = next;
                    }
                    if (start == -1) {
                        break;
                    }
                }
                // For example, a second FF D8 found at offset 40 with a limit of 1000 leaves 960
                // bytes.
                bytes = Arrays.copyOfRange(bytes, start, buffer.limit());
                break;
            }
        } else {
            ByteBuffer buffer = image.planes()[0].buffer();
            bytes = new byte[buffer.limit()];
            ((Buffer) buffer).rewind();
            buffer.get(bytes);
        }
        // Exif is reused from the input packet rather than re-parsed, and a missing value throws
        // NullPointerException.
        ExifData exif = packet.exif;
        Objects.requireNonNull(exif);
        return ImagePacket.of(bytes, exif, packet.size, packet.cropRect, packet.rotation, packet.transform, packet.captureResult);
    }

    /**
     * Takes and clears the pending value under the lock on that same holder, and calls reapply
     * only when a value was pending and it differs from what currentValue returns.
     */
    public final void flushPendingUpdate() {
        CaptureController controller = (CaptureController) this.target;
        synchronized (controller.pendingValue) {
            Integer pending = (Integer) controller.pendingValue.getAndSet(null);
            if (pending != null && pending != controller.currentValue()) {
                controller.reapply();
            }
        }
    }

    @Override
    public final void scheduleNext(MenuModel menu, MenuEntry item) {
        ((CascadingPopup) this.target).hoverHandler.removeCallbacksAndMessages(null);
        // The hover handler's queue is emptied first (a null token removes everything), then the
        // menu's position among the showing menus is found by identity.
        int count = ((CascadingPopup) this.target).showingMenus.size();
        int index = 0;
        while (true) {
            if (index >= count) {
                index = -1;
                break;
            }
            if (menu == ((ShownMenu) ((CascadingPopup) this.target).showingMenus.get(index)).menu) {
                break;
            }
            ++index;
        }
        if (index == -1) {
            return;
        }
        // The runnable gets the menu one level deeper than the hovered one, or null when the
        // hovered menu is the last one shown.
        ShownMenu nextMenu = null;
        if (++index < ((CascadingPopup) this.target).showingMenus.size()) {
            nextMenu = (ShownMenu) ((CascadingPopup) this.target).showingMenus.get(index);
        }
        HoverRunnable runnable = new HoverRunnable(this, nextMenu, item, menu);
        // The hover action is posted 200 ms ahead on the uptime clock with the menu as its token,
        // which lets cancelCallbacks remove exactly this menu's pending actions.
        long when = 200L + SystemClock.uptimeMillis();
        ((CascadingPopup) this.target).hoverHandler.postAtTime(runnable, menu, when);
    }

    @Override
    public final void addListener(String channel, MessageHandler handler, HandlerQueue queue) {
        ((MessageDispatcher) this.target).registerHandler(channel, handler, queue);
    }

    @Override
    public final void cancelCallbacks(MenuModel menu, MenuItem item) {
        ((CascadingPopup) this.target).hoverHandler.removeCallbacksAndMessages(menu);
    }

    @Override
    public final void close() {
        // Null when no provider matched the URI at construction, in which case there is nothing to
        // release.
        ContentProviderClient client = (ContentProviderClient) this.target;
        if (client != null) {
            client.release();
        }
    }

    @Override
    public final String attachCompleter(ResultCompleter completer) {
        // The completer can be attached only once; a second call fails the state check. The
        // returned tag embeds the target's toString.
        Checks.checkStateMessage("The result can only set once!", ((ChainedFuture) this.target).completer == null);
        ((ChainedFuture) this.target).completer = completer;
        return "FutureChain[" + this.target + "]";
    }

    @Override
    public final Cursor queryFonts(Uri uri, String[] projection, String[] selectionArgs) {
        // Returns null both when no client was acquired and when the remote call fails, so callers
        // must handle a null cursor; the selection binds the first selection argument to "query".
        ContentProviderClient client = (ContentProviderClient) this.target;
        if (client == null) {
            return null;
        }
        try {
            return client.query(uri, projection, "query = ?", selectionArgs, null, null);
        }
        catch (RemoteException ex) {
            Log.w("FontsProvider", "Unable to query the content provider", ex);
            return null;
        }
    }

    @Override
    public final void putBuffer(String channel, ByteBuffer buffer) {
        ((MessageDispatcher) this.target).send(channel, buffer, null);
    }

    @Override
    public final Options getSession() {
        // Only valid on kind-7 instances, whose target is the MutableOptions built by the
        // constructor.
        return (MutableOptions) this.target;
    }

    @Override
    public final void logCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final void onActivityResult(Object result) {
        ActivityOutcome outcome = (ActivityOutcome) result;
        // pollLast takes the most recently launched request, so results are matched in last-in,
        // first-out order.
        LaunchedEntry launched = (LaunchedEntry) ((FragmentRegistry) this.target).launched.pollLast();
        StringBuilder builder;
        if (launched == null) {
            builder = new StringBuilder("No Activities were started for result for ");
            builder.append(this);
        } else {
            CameraBridge store = ((FragmentRegistry) this.target).store;
            String who = launched.who;
            FragmentNode fragment = store.findFragmentRecursively(who);
            // The fragment is looked up by its saved who string; if it no longer exists, the
            // result is logged and dropped.
            if (fragment != null) {
                fragment.deliverActivityResult(launched.requestCode, outcome.resultCode, outcome.data);
                return;
            }
            builder = new StringBuilder("Activity result delivered for unknown Fragment ");
            builder.append(who);
        }
        Log.w("FragmentManager", builder.toString());
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final void onResult(int code, Object data) {
        // The result is first reported to the installer's logging callback and then stored as the
        // broadcast receiver's result code.
        Installer.LOG_CALLBACK.onResult(code, data);
        ((ProfileInstallReceiver) this.target).setResultCode(code);
    }

    @Override
    public final HandlerQueue getTask() {
        // Asks the dispatcher for a new task queue built from QueueConfig(8) through request.
        return request(new QueueConfig(8));
    }

    @Override
    public final void putBufferWithCallback(String channel, ByteBuffer buffer, ReplyCallback reply) {
        ((MessageDispatcher) this.target).send(channel, buffer, reply);
    }

    @Override
    public final void addCallback(String channel, MessageHandler handler) {
        ((MessageDispatcher) this.target).registerHandler(channel, handler, null);
    }

    @Override
    public final int getWeight(Object font) {
        // Weight and italic flag are read straight from the FontEntry when fonts are scored.
        return ((FontEntry) font).weight;
    }

    @Override
    public final void onSuccess(Object result) {
        // The token string is wrapped in a TokenResponse whose other two fields are null, and the
        // task source is completed with it.
        String token = (String) result;
        ((TaskCompletionSource) this.target).setResult(new TokenResponse(token, null, null));
    }

    @Override
    public final boolean isItalic(Object font) {
        return ((FontEntry) font).italic;
    }

    /**
     * Only ImageFormat.YUV_420_888 and ImageFormat.JPEG are accepted. Anything else is rejected,
     * but the frame is still closed.
     */
    public final Object processImage(Object object) {
        // Each frame is closed exactly once: in the inner catch when conversion throws, or after a
        // successful conversion before the packet is returned.
        try { 
            ProcessingInput input = (ProcessingInput) object;
            ImagePacket packet;
            ImagePacket result;
            try {
                packet = input.packet;
                int format = packet.format;
                if (format != ImageFormat.YUV_420_888) {
                    if (format != ImageFormat.JPEG) {
                        throw new IllegalArgumentException("Unexpected format: " + format);
                    }
                    result = this.convertRawToJpeg(input);
                }
                else {
                    result = convertYuvToJpeg(input);
                }
            }
            catch (Throwable e) {
                // The source image is released on failure as well as on success.
                ((ImageFrame) input.packet.data).close();
                throw e;
            }
            ((ImageFrame) packet.data).close();
            return result;
        }
        catch (Throwable thrown) {
            // Passes checked exceptions such as CaptureException from the YUV path through
            // unchanged, even though this method declares none.
            throw rethrow(thrown);
        }
    }

    public final ValueHolder createHolder() {
        // Kotlin's null check throws if target is null before it is stored in the holder.
        ValueHolder holder = new ValueHolder();
        Entry value = (Entry) this.target;
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        holder.value = value;
        return holder;
    }

    public final CameraSettings createWrapper() {
        // The kind-7 options are passed to ImmutableOptions.from and the result is wrapped in
        // CameraSettings.
        return new CameraSettings(ImmutableOptions.from((MutableOptions) this.target));
    }

    /**
     * Matches subclasses as well, because isAssignableFrom accepts any quirk whose class extends
     * or implements the given type.
     */
    public final boolean hasInstanceOf(Class type) {
        for (Quirk quirk : (List<Quirk>) this.target) {
            if (type.isAssignableFrom(quirk.getClass())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 22: {
                Task result;
                // On failure the exception is passed on; on success the token must be non-empty
                // and is packed with the context's settings into a TokenRequest.
                if (!task.isSuccessful()) {
                    result = Tasks.forException(task.getException());
                } else {
                    String token = ((TokenResult) task.getResult()).token;
                    AuthSettings settings = ((AuthContext) this.target).settings;
                    Preconditions.checkNotEmpty(token);
                    TokenRequest request = new TokenRequest();
                    request.token = token;
                    request.settings = settings;
                    result = Tasks.forResult(request);
                }
                return result;
            }
            case 23: {
                Uri uri = (Uri) this.target;
                Uri.Builder builder = uri.buildUpon();
                // A successful App Check task appends its token as a query parameter; a failure is
                // logged and the URI is rebuilt without it, so the flow continues without a token.
                if (task.isSuccessful()) {
                    return builder.appendQueryParameter("appCheckToken", Results.consume(task.getResult())).build();
                } else {
                    Log.e("GenericIdpActivity", "Unexpected error getting App Check token: " + task.getException().getMessage());
                    return builder.build();
                }
            }
            default: {
                Task result; 
                // Runs the stored reCAPTCHA action on the client the task produced.
                if (task.isSuccessful()) {
                    result = ((RecaptchaTasksClient) task.getResult()).executeTask((RecaptchaAction) this.target);
                } else {
                    Exception exception = task.getException();
                    Preconditions.checkNotNull(exception);
                    // Errors in fetching the reCAPTCHA config become a successful empty-string
                    // result rather than a failure; any other exception fails the returned task.
                    if (exception instanceof ConfigFetchException) {
                        if (Log.isLoggable("RecaptchaHandler", Log.INFO)) {
                            Log.i("RecaptchaHandler", "Ignoring error related to fetching recaptcha config - " + exception.getMessage());
                        }
                        result = Tasks.forResult("");
                    } else {
                        result = Tasks.forException(exception);
                    }
                }
                return result;
            }
        }
    }

    /**
     * Unlike hasInstanceOf, this requires the exact class, so a subclass of the requested type is
     * not returned; it returns the first match, or null when none exists.
     */
    public final Quirk findInstance(Class type) {
        for (Quirk quirk : (List<Quirk>) this.target) {
            if (quirk.getClass() != type) {
                continue;
            }
            return quirk;
        }
        return null;
    }

    /**
     * Returns a new list of every quirk assignable to the type, in list order; the list is empty
     * when nothing matches.
     */
    public final ArrayList findAllInstances(Class type) {
        ArrayList list = new ArrayList<>();
        for (Quirk quirk : (List<Quirk>) this.target) {
            if (!type.isAssignableFrom(quirk.getClass())) {
                continue;
            }
            list.add(quirk);
        }
        return list;
    }

    public final HandlerQueue request(QueueConfig config) {
        return ((MessageDispatcher) this.target).createQueue(config);
    }

    public final void refresh() {
        ((FragmentHost) this.target).controller.update();
    }

    /**
     * Stores kind and target as given; the constructor at 611 does the same with its arguments in
     * reverse order.
     */
    public MultiHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public MultiHandler(Context context, Uri uri) {
        this.kind = 15;
        // Acquiring an unstable client returns null when no provider matches, which close and
        // queryFonts both tolerate.
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * Kind 12 stores the JPEG header quirk found in source's quirk list, or null; any other kind
     * wraps a new kind-12 handler, which is the shape convertRawToJpeg expects as its target.
     */
    public MultiHandler(MultiHandler source, int kind) {
        this.kind = kind;
        if (kind != 12) {
            this.target = new MultiHandler(source, 12);
            return;
        }
        this.target = (JpegHeaderQuirk) source.findInstance(JpegHeaderQuirk.class);
    }

    public MultiHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public MultiHandler(ArrayList list) {
        this.kind = 10;
        // The list is copied, so later changes to the caller's list do not affect the quirk
        // lookups.
        this.target = new ArrayList<>(list);
    }

    public MultiHandler(MessageDispatcher dispatcher) {
        // Dispatcher-backed instances use kind 29.
        this(dispatcher, 29);
    }

    public MultiHandler(EngineBinding binding) {
        // Engine-binding instances use kind 28.
        this(binding, 28);
    }
}
