/*
 * Packs many unrelated helpers into one class, and the kind field picks each instance's role. The
 * roles are: camera zoom through sensor crop regions, an audio encoder callback feeding a video
 * recorder, a stream-settings builder, a surface-processing node, emoji metadata indexing, a
 * fragment store, reCAPTCHA token retry continuations, Flutter message and method channels, and
 * Pigeon host calls for camera binding and image planes. The four Object fields hold a different
 * type for each kind, and each method casts them to what its own role needs, so a method must only
 * be called on an instance built for that role. Only then() branches on kind at run time. Several
 * roles build further instances of this class as channels and send through them, and zoom follows
 * the order setZoomRatio, applyCropRegion on the next request, then onCaptureResult to finish the
 * caller's future.
 */
package flutter.bridge;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Bundle;
import android.util.Log;
import android.util.Range;
import android.util.Size;

import com.google.android.gms.internal.firebase_auth_api.zzadg;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;

import io.flutter.embedding.engine.FlutterJNI;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class CameraBridge implements ZoomControl, encoder.EncoderCallback, Continuation {
    // Selects which of the combined behaviours this instance carries out.
    public int kind;
    /**
     * The meaning of owner, cache, state and listener depends on kind. For kind 0, owner holds the
     * camera characteristics, cache the crop region applied to requests, state the crop region
     * being awaited, and listener the pending zoom future.
     */
    public Object owner;
    public Object cache;
    public Object state;
    public Object listener;

    /**
     * Generic constructor used by the channel constructors and the reCAPTCHA retry. Arguments land
     * in fields by position, not by role, so callers must order them the way the target kind's
     * methods read them.
     */
    public CameraBridge(Object owner, Object cache, Object state, Object listener, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.cache = cache;
        this.state = state;
        this.listener = listener;
    }

    /**
     * Kind 3 audio callback: state holds the recorder, listener the caller's completion future,
     * owner the error sink (read as a value consumer by onEncodeError) and cache the active
     * recording.
     */
    public CameraBridge(recording.VideoRecorder recorder, async.FutureCompleter completer, repository.ErrorSink errorSink, recording.ActiveRecording activeRecording) {
        this.kind = 3;
        this.state = recorder;
        this.listener = completer;
        this.owner = errorSink;
        this.cache = activeRecording;
    }

    /**
     * Kind 0 zoom control starts with no crop region and no pending zoom; owner supplies the
     * active array size and the maximum digital zoom.
     */
    public CameraBridge(characteristics.CharacteristicsCompat cameraCharacteristics) {
        this.kind = 0;
        this.cache = null;
        this.state = null;
        this.owner = cameraCharacteristics;
    }

    // Kind 4 starts with the recorder defaults, kind 6 with empty fragment collections.
    public CameraBridge(int kind) {
        this.kind = kind;
        // Kinds other than 4 and 6 get no field set here, so all four fields stay null.
        if (kind != 4) {
            if (kind != 6) {
                return;
            }
            // owner is the list of added fragments, cache maps each fragment's who to its state
            // holder (null after removal), and state maps keys to saved bundles.
            this.owner = new ArrayList<>();
            this.cache = new HashMap<>();
            this.state = new HashMap<>();
            return;
        }
        this.cache = null;
        // listener and state both point at the same default recorder object.
        this.listener = this.state = recording.VideoRecorder.DEFAULT;
        this.owner = recording.RecordingSettings.defaults();
    }

    /**
     * Kind 5 indexes emoji metadata: listener keeps the typeface, owner the table, state a trie of
     * codepoint sequences, and cache a char array with two slots per entry.
     */
    public CameraBridge(Typeface typeface, metadata.EmojiMetadataTable table) {
        this.kind = 5;
        this.listener = typeface;
        this.owner = table;
        this.state = new emoji.CodepointTrie(1024);
        this.cache = new char[table.length() * 2];
        int count = table.length();
        for (int i = 0; i < count; i++) {
            emoji.EmojiEntry entry = new emoji.EmojiEntry(this, i);
            // Each entry's id is written as UTF-16 at offset i*2. A supplementary code point fills
            // both slots and a BMP one only the first, so entry 3 writes starting at index 6.
            Character.toChars(entry.getId(), (char[]) this.cache, i * 2);
            // An entry with zero codepoints stops construction with an exception before reaching
            // the trie, because the insert below uses length minus one as its last index.
            checks.Checks.checkArgumentMessage("invalid metadata codepoint length", entry.getCodepointsLength() > 0);
            ((emoji.CodepointTrie) this.state).put(entry, 0, entry.getCodepointsLength() - 1);
        }
    }

    /**
     * The int argument is ignored; it only selects this overload.
     */
    public CameraBridge(cameracore.StreamSettings settings, int ignored) {
        this(settings);
    }

    /**
     * Kind 1 builder copies every field of an existing StreamSettings, so single fields can be
     * replaced before build() is called again.
     */
    public CameraBridge(cameracore.StreamSettings settings) {
        this.kind = 1;
        this.owner = settings.resolution;
        this.cache = settings.dynamicRange;
        this.state = settings.frameRateRange;
        this.listener = settings.options;
    }

    /**
     * Kind 2 surface node: cache holds the input camera and owner the GL processor;
     * processCaptureSession fills listener and state later.
     */
    public CameraBridge(cameracore.InternalCamera internalCamera, processing.SurfaceProcessorApi processor) {
        this.kind = 2;
        this.cache = internalCamera;
        this.owner = processor;
    }

    /**
     * Kind 11 opens the accessibility channel with a binary codec and routes its messages to a
     * handler built around this instance; cache keeps FlutterJNI for dispatching semantics
     * actions.
     */
    public CameraBridge(dart.DartRuntime dartRuntime, FlutterJNI flutterJNI) {
        this.kind = 11;
        pigeon.AccessibilityHandler accessibilityHandler = new pigeon.AccessibilityHandler(this);
        this.listener = accessibilityHandler;
        CameraBridge accessibilityChannel = new CameraBridge(dartRuntime, "flutter/accessibility", messaging.BinaryPayloadCodec.INSTANCE);
        this.owner = accessibilityChannel;
        accessibilityChannel.setMessageHandler(accessibilityHandler);
        this.cache = flutterJNI;
    }

    /**
     * Kind 13 wires the process-text method channel to a call handler; cache keeps the
     * PackageManager.
     */
    public CameraBridge(dart.DartRuntime dartRuntime, PackageManager packageManager) {
        this.kind = 13;
        channels.PlatformCallHandler callHandler = new channels.PlatformCallHandler(this, 7);
        this.listener = callHandler;
        this.cache = packageManager;
        CameraBridge processTextChannel = new CameraBridge(dartRuntime, "flutter/processtext", messaging.StandardCallCodec.INSTANCE);
        this.owner = processTextChannel;
        processTextChannel.setCallHandler(callHandler);
    }

    /**
     * Kind 12 wires the deferred-component method channel and starts state as an empty map.
     */
    public CameraBridge(dart.DartRuntime dartRuntime) {
        this.kind = 12;
        channels.PlatformCallHandler callHandler = new channels.PlatformCallHandler(this, 1);
        this.listener = callHandler;
        CameraBridge deferredComponentChannel = new CameraBridge(dartRuntime, "flutter/deferredcomponent", messaging.StandardCallCodec.INSTANCE);
        this.owner = deferredComponentChannel;
        deferredComponentChannel.setCallHandler(callHandler);
        injection.Injector.instance().getClass();
        this.cache = null;
        this.state = new HashMap<>();
    }

    /**
     * Defaults to the standard call codec, which produces a kind 16 method channel.
     */
    public CameraBridge(messaging.MessageBus messenger, String name) {
        this(messenger, name, messaging.StandardCallCodec.INSTANCE);
    }

    /**
     * Kind 15 message channel: owner is the messenger, cache the channel name and state the
     * payload codec, with no task queue in listener.
     */
    public CameraBridge(messaging.MessageBus messenger, String name, messaging.PayloadCodec codec) {
        this(messenger, name, codec, null, 15);
    }

    /**
     * Kind 16 method channel, using the same field layout with a call codec in state.
     */
    public CameraBridge(messaging.MessageBus messenger, String name, messaging.CallCodec codec) {
        this(messenger, name, codec, null, 16);
    }

    /**
     * Kind 17 image-plane host: listener is an API binding used to announce new planes to Dart,
     * and state must be non-null for getPlaneData.
     */
    public CameraBridge(messaging.MessageBus messenger, pigeon.InstanceRegistry registry) {
        this.kind = 17;
        this.state = new taskqueue.TaskHandle(29);
        this.owner = messenger;
        this.cache = registry;
        this.listener = new messaging.ApiBinding(messenger, registry, 14);
    }

    /**
     * Kind 18 camera-provider host, with state holding the Activity. bindToLifecycle reads a
     * LifecycleOwner from listener, which this constructor leaves null, so it must be set before
     * binding.
     */
    public CameraBridge(messaging.MessageBus messenger, pigeon.InstanceRegistry registry, Activity activity) {
        this.kind = 18;
        this.owner = messenger;
        this.cache = registry;
        this.state = activity;
    }

    /**
     * Kind 14 only stores its four arguments without further work.
     */
    public CameraBridge(String tenant, String[] values, String text, channels.ChannelResult result) {
        this.kind = 14;
        this.owner = tenant;
        this.cache = values;
        this.listener = text;
        this.state = result;
    }

    /**
     * The pending zoom future completes only once a capture result's request carries exactly the
     * crop region last set by setZoomRatio. Results for older regions are ignored, and both fields
     * are then cleared so the future completes once.
     */
    @Override
    public final void onCaptureResult(TotalCaptureResult captureResult) {
        if (((async.FutureCompleter) this.listener) != null) {
            CaptureRequest request = captureResult.getRequest();
            // A result without a request gives a null region, which never equals the awaited one.
            Rect rect = request == null ? null : request.get(CaptureRequest.SCALER_CROP_REGION);
            if (((Rect) this.state) != null && ((Rect) this.state).equals(rect)) {
                ((async.FutureCompleter) this.listener).set(null);
                this.listener = null;
                this.state = null;
            }
        }
    }

    @Override
    public final void onEncodedData(encoder.EncodedChunk data) {
        recording.VideoRecorder recorder = (recording.VideoRecorder) this.state;
        // Audio state 3 means no audio was expected; the chunk is closed before the assertion so
        // its buffer is not held.
        if (recorder.audioState == 3) {
            data.close();
            throw new AssertionError("Audio is not enabled but audio encoded data is being produced.");
        }
        // Until the muxer exists, audio is buffered as a copy, because the original is closed at
        // the end of this method. The muxer starts once a video keyframe is also available, and
        // while the recorder is stopping, chunks are dropped instead.
        if (recorder.muxer == null) {
            if (!recorder.stopping) {
                recorder.pendingAudio.enqueue(new encoder.CopiedChunk(data));
                if (recorder.firstVideoKeyframe != null) {
                    checks.Checks.logDebug("Recorder", "Received audio data. Starting muxer...");
                    recorder.startMuxer((recording.ActiveRecording) this.cache);
                } else {
                    checks.Checks.logDebug("Recorder", "Cached audio data while we wait for video keyframe before starting muxer.");
                }
            } else {
                checks.Checks.logDebug("Recorder", "Drop audio data since recording is stopping.");
            }
        } else {
            // On a write failure the chunk is closed here, any close failure is attached as
            // suppressed, and the original error is rethrown, so the close at the end is skipped.
            try {
                recorder.writeAudio(data, (recording.ActiveRecording) this.cache);
            } catch (Throwable error) {
                if (data != null) {
                    try {
                        data.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                }
                throw error;
            }
        }
        // Every path that does not throw closes the chunk exactly once here.
        data.close();
    }

    @Override
    public final void onEncodeError(encoder.EncodeFailure failure) {
        // An encoder failure is passed to the error sink only while the recorder has no audio
        // error recorded.
        if (((recording.VideoRecorder) this.state).audioError == null) {
            ((consumers.ValueConsumer) this.owner).accept(failure);
        }
    }

    @Override
    public final void setZoomRatio(float zoomRatio, async.FutureCompleter completer) {
        // The crop is the active array shrunk by the zoom ratio and centred. A 4000x3000 array at
        // ratio 2 gives width 2000, height 1500, left 1000 and top 750, so Rect(1000, 750, 3000,
        // 2250); coordinates are truncated to int.
        Rect rect = (Rect) ((characteristics.CharacteristicsCompat) this.owner).get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        Objects.requireNonNull(rect);
        float width = rect.width() / zoomRatio;
        float height = rect.height() / zoomRatio;
        float left = (rect.width() - width) / 2.0f;
        float top = (rect.height() - height) / 2.0f;
        this.cache = new Rect((int) left, (int) top, (int) (left + width), (int) (top + height));
        // A previous zoom still waiting for its capture result is failed with a cancellation,
        // since its region will no longer turn up in results.
        async.FutureCompleter pending = (async.FutureCompleter) this.listener;
        if (pending != null) {
            pending.setException(new camera.CanceledOperationException("There is a new zoomRatio being set"));
        }
        // cache is what applyCropRegion puts on requests; state is what onCaptureResult waits for,
        // and it then completes listener.
        this.state = this.cache;
        this.listener = completer;
    }

    /**
     * Completes with null the future given to the kind 3 constructor.
     */
    @Override
    public final void onEncodeFinished() {
        ((async.FutureCompleter) this.listener).set(null);
    }

    @Override
    public final void applyCropRegion(requests.RequestOptions options) {
        // With no zoom set, requests keep whatever crop region they already carry.
        Rect rect = (Rect) this.cache;
        if (rect != null) {
            options.setOption(CaptureRequest.SCALER_CROP_REGION, rect);
        }
    }

    @Override
    public final float getMinZoom() {
        // Cropping cannot show more than the full array, so the minimum zoom is fixed at 1.
        return 1.0f;
    }

    @Override
    public final Rect getCropRegion() {
        // Falls back to the full active array when no zoom region is set.
        Rect rect = (Rect) this.cache;
        if (rect == null) {
            rect = (Rect) ((characteristics.CharacteristicsCompat) this.owner).get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            Objects.requireNonNull(rect);
        }
        return rect;
    }

    @Override
    public final float getMaxZoom() {
        Float maxZoom = (Float) ((characteristics.CharacteristicsCompat) this.owner).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (maxZoom != null) {
            // A reported maximum below 1 is raised to 1, and a missing value also gives 1, so the
            // maximum is never below getMinZoom.
            return maxZoom.floatValue() < 1.0f ? 1.0f : maxZoom.floatValue();
        }
        return 1.0f;
    }

    @Override
    public final void resetZoom() {
        // Clearing both regions stops cropping on new requests. A pending zoom future is failed
        // because no matching capture result will arrive.
        this.state = null;
        this.cache = null;
        if (((async.FutureCompleter) this.listener) != null) {
            ((async.FutureCompleter) this.listener).setException(new camera.CanceledOperationException("Camera is not active."));
            this.listener = null;
        }
    }

    @Override
    public final void onEncodeStart() {
    }

    @Override
    public final void onOutputConfigUpdate(CallbackBridge config) {
        ((recording.VideoRecorder) this.state).audioOutputConfig = config;
    }

    @Override
    public final void onEncodePaused() {
    }

    @Override
    public final Object then(Task task) {
        // Kind 8 wraps the first call; every other kind is handled as the retry continuation built
        // below with kind 9.
        switch (this.kind) {
            case 8: {
                RecaptchaAction action = (RecaptchaAction) this.owner;
                FirebaseAuth auth = (FirebaseAuth) this.cache;
                String tenantId = (String) this.state;
                Continuation continuation = (Continuation) this.listener;
                Task result;
                if (task.isSuccessful()) {
                    // A success is rewrapped as a completed task carrying the same result.
                    result = Tasks.forResult(task.getResult());
                } else {
                    Exception exception = task.getException();
                    com.google.android.gms.common.internal.Preconditions.checkNotNull(exception);
                    // Retry through the reCAPTCHA Enterprise flow when the first attempt asks for it.
                    if (zzadg.zzd(exception)) {
                        if (Log.isLoggable("RecaptchaCallWrapper", Log.INFO)) {
                            Log.i("RecaptchaCallWrapper", "Falling back to recaptcha enterprise flow for action " + action);
                        }
                        // When auth has no token source yet, one is created and stored while
                        // holding auth's monitor, then read back through the same accessor before
                        // use.
                        if (auth.o() == null) {
                            common.RecaptchaTokenSource created = new common.RecaptchaTokenSource(auth.a, auth);
                            synchronized (auth) {
                                auth.l = created;
                            }
                        }
                        common.RecaptchaTokenSource tokenSource = auth.o();
                        // The token is fetched with FALSE here. The caller's continuation reruns
                        // the call with it, and the kind 9 retry follows to handle an
                        // invalid-token failure.
                        Task tokenTask = tokenSource.fetchToken(tenantId, Boolean.FALSE, action);
                        // Arguments are ordered for the default branch: owner gets the tenant,
                        // cache the token source, state the action and listener the continuation.
                        CameraBridge retry = new CameraBridge(tenantId, tokenSource, action, continuation, 9);
                        result = tokenTask.continueWithTask(continuation).continueWithTask(retry);
                    } else {
                        // Failures that do not ask for the fallback are logged and passed on as a
                        // failed task with the same exception.
                        Log.e("RecaptchaCallWrapper", "Initial task failed for action " + action + "with exception - " + exception.getMessage());
                        result = Tasks.forException(exception);
                    }
                }
                return result;
            }
            default:
                // Kind 9 passes successes, and failures that fail the check, through as the same
                // task. A matching failure fetches a fresh token with TRUE and chains the
                // continuation once more.
                if (!task.isSuccessful()) {
                    Exception failure = task.getException();
                    com.google.android.gms.common.internal.Preconditions.checkNotNull(failure);
                    if (zzadg.zzc(failure)) {
                        if (Log.isLoggable("RecaptchaCallWrapper", Log.INFO)) {
                            Log.i("RecaptchaCallWrapper", "Invalid token - Refreshing Recaptcha Enterprise config and fetching new token for tenant " + ((String) this.owner));
                        }
                        return ((common.RecaptchaTokenSource) this.cache).fetchToken((String) this.owner, Boolean.TRUE, (RecaptchaAction) this.state).continueWithTask((Continuation) this.listener);
                    }
                }
                return task;
        }
    }

    /**
     * Sets the provider's operating mode to 0 on the main thread. Then, under the repository lock,
     * it unbinds every bound camera group and deactivates that group's owner.
     */
    public final void unbindAll(Long providerId) {
        binding.CameraProviderState cameraProviderInstance = (binding.CameraProviderState) ((pigeon.InstanceRegistry) this.cache).getInstance(providerId);
        Objects.requireNonNull(cameraProviderInstance);
        camera.ThreadChecks.checkMainThread();
        cameraProviderInstance.setOperatingMode(0);
        repository.BoundCameraRepository cameraRepository = cameraProviderInstance.lifecycleCameras;
        synchronized (cameraRepository.lock) {
            for (binding.BoundCameraKey key : (Set<binding.BoundCameraKey>) cameraRepository.camerasByKey.keySet()) {
                binding.BoundCamera boundCamera = (binding.BoundCamera) cameraRepository.camerasByKey.get(key);
                boundCamera.unbindAll();
                cameraRepository.deactivate(boundCamera.getOwner());
            }
        }
    }

    public final void release() {
        processing.GlSurfaceProcessor processor = (processing.GlSurfaceProcessor) this.owner;
        // getAndSet makes the processor's release task run at most once even if release is called
        // again; the main-thread task is still posted on every call.
        if (!processor.released.getAndSet(true)) {
            processor.runSafely(new runnables.SimpleTask(processor, 16), new FallbackAction(2));
        }
        utils.MainExecutors.mainThread().execute(new runnables.SimpleTask(this, 19));
    }

    public final List getAddedFragments() {
        // An empty list returns a shared immutable empty list. Otherwise a copy is taken under the
        // list's lock, so callers can iterate it while fragments are being added.
        if (((ArrayList) this.owner).isEmpty()) {
            return Collections.emptyList();
        }
        synchronized ((ArrayList) this.owner) {
            return new ArrayList<>((ArrayList) this.owner);
        }
    }

    /**
     * Removed fragments keep their key with a null holder, so nulls are skipped here.
     */
    public final ArrayList getActiveFragments() {
        ArrayList activeFragments = new ArrayList<>();
        Iterator it = ((HashMap) this.cache).values().iterator();
        while (it.hasNext()) {
            fragments.FragmentStateHolder holder = (fragments.FragmentStateHolder) it.next();
            if (holder != null) {
                activeFragments.add(holder);
            }
        }
        return activeFragments;
    }

    /**
     * Looks only at this store's active map, not at child stores, and returns null for an unknown
     * or removed who.
     */
    public final fragments.FragmentRecord findActiveFragment(String who) {
        fragments.FragmentStateHolder holder = (fragments.FragmentStateHolder) ((HashMap) this.cache).get(who);
        if (holder != null) {
            return holder.fragment;
        }
        return null;
    }

    /**
     * Searches depth-first: each active fragment either matches who or has its child store
     * searched. The first hit in map order is returned, and null holders are skipped.
     */
    public final fragments.FragmentRecord findFragmentRecursively(String who) {
        for (fragments.FragmentStateHolder holder : (Collection<fragments.FragmentStateHolder>) ((HashMap) this.cache).values()) {
            if (holder != null) {
                fragments.FragmentRecord fragment = holder.fragment;
                if (!who.equals(fragment.who)) {
                    fragment = fragment.childManager.store.findFragmentRecursively(who);
                }
                if (fragment != null) {
                    return fragment;
                }
            }
        }
        return null;
    }

    /**
     * Unlike getActiveFragments, removed slots show up here as null entries, one per key.
     */
    public final ArrayList getFragmentsOrNull() {
        ArrayList fragmentList = new ArrayList<>();
        for (fragments.FragmentStateHolder holder : (Collection<fragments.FragmentStateHolder>) ((HashMap) this.cache).values()) {
            fragmentList.add(holder != null ? holder.fragment : null);
        }
        return fragmentList;
    }

    public final void addFragment(fragments.FragmentRecord fragment) {
        // Adding the same fragment twice throws IllegalStateException. The added flag is set only
        // after the fragment has joined the list.
        if (((ArrayList) this.owner).contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        synchronized ((ArrayList) this.owner) {
            ((ArrayList) this.owner).add(fragment);
        }
        fragment.added = true;
    }

    public final void addActiveFragment(fragments.FragmentStateHolder holder) {
        fragments.FragmentRecord fragment = holder.fragment;
        // An existing non-null holder for the same who is kept, and the new one is dropped without
        // notice.
        if (((HashMap) this.cache).get(fragment.who) != null) {
            return;
        }
        ((HashMap) this.cache).put(fragment.who, holder);
        if (fragments.FragmentRegistry.isLoggable(Log.VERBOSE)) {
            Log.v("FragmentManager", "Added fragment to active set " + fragment);
        }
    }

    public final void removeActiveFragment(fragments.FragmentStateHolder holder) {
        fragments.FragmentRecord fragment = holder.fragment;
        // Retained fragments leave the retained set even when the holder check below returns
        // early.
        if (fragment.retainInstance) {
            ((fragments.RetainedFragments) this.listener).removeRetained(fragment);
        }
        // Only the holder currently registered for who is removed. The key stays with a null value
        // until removeNullEntries purges it.
        if (((HashMap) this.cache).get(fragment.who) != holder) {
            return;
        }
        if (((fragments.FragmentStateHolder) ((HashMap) this.cache).put(fragment.who, null)) == null) {
            return;
        }
        if (fragments.FragmentRegistry.isLoggable(Log.VERBOSE)) {
            Log.v("FragmentManager", "Removed fragment from active set " + fragment);
        }
    }

    public final void setMessageHandler(messaging.ChannelMessageHandler handler) {
        // listener is the optional task queue: when present, the adapter is registered on that
        // queue, otherwise directly. A null handler is passed through as null instead of being
        // wrapped.
        taskqueue.TaskHandle taskQueue = (taskqueue.TaskHandle) this.listener;
        messaging.MessageBus channel = (messaging.MessageBus) this.owner;
        String topic = (String) this.cache;
        if (taskQueue != null) {
            channel.setHandlerOnQueue(topic, handler != null ? new handlers.ChannelAdapter(this, handler) : null, taskQueue);
        } else {
            channel.setHandler(topic, handler != null ? new handlers.ChannelAdapter(this, handler) : null);
        }
    }

    /**
     * The message is encoded with the payload codec in state. A reply adapter is built only when a
     * reply is wanted, so a null reply sends with no callback.
     */
    public final void send(Object message, messaging.MessageReply reply) {
        messaging.MessageBus channel = (messaging.MessageBus) this.owner;
        String name = (String) this.cache;
        messaging.ReplyAdapter replyAdapter = reply == null ? null : new messaging.ReplyAdapter(this, reply);
        channel.send(name, ((messaging.PayloadCodec) this.state).encode(message), replyAdapter);
    }

    public final void dispatchSemanticsAction(int nodeId, io.flutter.view.c_2 action) {
        ((FlutterJNI) this.cache).dispatchSemanticsAction(nodeId, action);
    }

    public final void dispatchSemanticsActionWithArgs(int nodeId, io.flutter.view.c_2 action, Serializable arguments) {
        ((FlutterJNI) this.cache).dispatchSemanticsAction(nodeId, action, arguments);
    }

    /**
     * Packs the method and arguments into a call and encodes it with the call codec in state. The
     * callback is wrapped in a reply adapter only when one is given.
     */
    public final void sendMessage(String method, Object arguments, channels.ResultCallback callback) {
        messaging.MessageBus channel = (messaging.MessageBus) this.owner;
        String name = (String) this.cache;
        messaging.CallCodec codec = (messaging.CallCodec) this.state;
        handlers.ChannelAdapter call = new handlers.ChannelAdapter(16, method, arguments);
        messaging.ReplyAdapter reply = null;
        if (callback != null) {
            reply = new messaging.ReplyAdapter(1, this, callback);
        }
        channel.send(name, codec.encodeCall(call), reply);
    }

    /**
     * A null bundle removes the key. Either way the previous bundle for that key, or null, is
     * returned.
     */
    public final Bundle putBundle(String key, Bundle bundle) {
        return (Bundle) (bundle != null ? ((HashMap) this.state).put(key, bundle) : ((HashMap) this.state).remove(key));
    }

    /**
     * Same registration rule as setMessageHandler, but wraps a method-call handler so incoming
     * calls are decoded with this channel's call codec.
     */
    public final void setCallHandler(messaging.CallHandler callHandler) {
        taskqueue.TaskHandle taskQueue = (taskqueue.TaskHandle) this.listener;
        messaging.MessageBus channel = (messaging.MessageBus) this.owner;
        String topic = (String) this.cache;
        if (taskQueue != null) {
            channel.setHandlerOnQueue(topic, callHandler != null ? new channels.CallHandlerAdapter(this, callHandler) : null, taskQueue);
        } else {
            channel.setHandler(topic, callHandler != null ? new channels.CallHandlerAdapter(this, callHandler) : null);
        }
    }

    /**
     * Rejects null with NullPointerException, so this setter never leaves build() without a frame
     * rate range.
     */
    public final void setExpectedFrameRateRange(Range range) {
        if (range != null) {
            this.state = range;
            return;
        }
        throw new NullPointerException("Null expectedFrameRateRange");
    }

    public final cameracore.StreamSettings build() {
        String missing;
        // build collects every missing required field before failing. With resolution and dynamic
        // range both null, the message reads "Missing required properties: resolution
        // dynamicRange". The options in listener are not required.
        if ((Size) this.owner == null) {
            missing = " resolution";
        } else {
            missing = "";
        }
        if ((camera.DynamicRangeSpec) this.cache == null) {
            missing = missing.concat(" dynamicRange");
        }
        if ((Range) this.state == null) {
            missing = processing.TextUtil.join(missing, " expectedFrameRateRange");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new cameracore.StreamSettings((Size) this.owner, (camera.DynamicRangeSpec) this.cache, (Range) this.state, (cameracore.StreamOptions) this.listener);
    }

    public final processing.OutputSurfaces processCaptureSession(processing.ProcessingRequest request) {
        camera.ThreadChecks.checkMainThread();
        // Must run on the main thread. listener keeps the request, and state is replaced by a
        // fresh map from each output spec to its output edge, so a second call discards the first
        // call's map.
        this.listener = request;
        this.state = new processing.OutputSurfaces(0);
        processing.SurfaceEdgeNode inputEdge = request.inputEdge;
        Iterator it = request.outputConfigs.iterator();
        while (it.hasNext()) {
            processing.OutputSpec output = (processing.OutputSpec) it.next();
            AbstractMap outputs = (processing.OutputSurfaces) this.state;
            Rect cropRect = output.cropRect;
            // Each output's transform is the input's sensor transform followed by the mapping from
            // crop rect to output rect, using this output's rotation and mirroring.
            Matrix matrix = new Matrix(inputEdge.sensorTransform);
            RectF cropRectF = new RectF(cropRect);
            Size outputSize = output.size;
            RectF outputRectF = utils.MatrixMath.toRectF(outputSize);
            int rotationDegrees = output.rotationDegrees;
            boolean mirroring = output.mirroring;
            matrix.postConcat(utils.MatrixMath.rectToRect(rotationDegrees, cropRectF, outputRectF, mirroring));
            Size rotatedCropSize = utils.MatrixMath.rotateSize(rotationDegrees, new Size(cropRect.width(), cropRect.height()));
            // Each ratio is widened by one pixel either way to absorb rounding. A 1920x1080 crop
            // rotated by 90 is 1080x1920, giving bounds 1081/1919 and 1079/1921; these overlap the
            // same bounds of a 1080x1920 output, so the check passes.
            float cropMaxRatio = (rotatedCropSize.getWidth() + 1.0f) / (rotatedCropSize.getHeight() - 1.0f);
            float cropMinRatio = (rotatedCropSize.getWidth() - 1.0f) / (rotatedCropSize.getHeight() + 1.0f);
            float outputMaxRatio = (outputSize.getWidth() + 1.0f) / (outputSize.getHeight() - 1.0f);
            // The rotated crop and the output size must have the same aspect ratio, allowing for rounding.
            checks.Checks.checkState(cropMaxRatio >= (outputSize.getWidth() - 1.0f) / (outputSize.getHeight() + 1.0f) && outputMaxRatio >= cropMinRatio);
            // The output keeps the input's dynamic range, frame rate and options but takes the
            // output size as its resolution, and build() checks the result.
            CameraBridge settingsBuilder = inputEdge.streamSettings.toBuilder();
            settingsBuilder.owner = outputSize;
            cameracore.StreamSettings settings = settingsBuilder.build();
            Rect outputRect = new Rect(0, 0, outputSize.getWidth(), outputSize.getHeight());
            // Output rotation is the input's rotation minus this output's, and mirroring is set
            // only when exactly one of input and output mirrors.
            outputs.put(output, new processing.SurfaceEdgeNode(output.targets, output.format, settings, matrix, false, outputRect, inputEdge.rotation - rotationDegrees, -1, inputEdge.mirroring != mirroring));
        }
        processing.OutputSurfaces outputSurfaces = (processing.OutputSurfaces) this.state;
        // The surface request for the input camera is created before it is handed to the
        // processor.
        camera.PendingSurfaceRequest surfaceRequest = inputEdge.createSurfaceRequest((cameracore.InternalCamera) this.cache);
        executors.HandlerExecutor mainExecutor = utils.MainExecutors.mainThread();
        CallbackBridge transformationListener = new CallbackBridge(outputSurfaces, 10);
        camera.TransformationSnapshot transformation;
        // Listener and executor are attached, and any existing transformation is read, under the
        // request's lock. If a transformation was already present it is dispatched now, so the
        // outputs receive one that arrived before the listener was attached.
        synchronized (surfaceRequest.lock) {
            surfaceRequest.transformationListener = transformationListener;
            surfaceRequest.transformationExecutor = mainExecutor;
            transformation = surfaceRequest.transformation;
        }
        if (transformation != null) {
            mainExecutor.execute(new camera.TransformationDispatch(transformationListener, transformation, 0));
        }
        processing.GlSurfaceProcessor processor = (processing.GlSurfaceProcessor) this.owner;
        // A released processor will never supply the surface, so the request is declined at once.
        // Otherwise the processor takes it, with a fallback on the request if the processor cannot
        // run the task.
        if (processor.released.get()) {
            surfaceRequest.willNotProvideSurface();
        } else {
            processor.runSafely(new runnables.PairTask(28, processor, surfaceRequest), new camera.SurfaceRequestFallback(surfaceRequest, 1));
        }
        // Each output gets its consumer linked, plus an invalidation listener that refers back to
        // this node, the input edge and the entry.
        Iterator entries = ((processing.OutputSurfaces) this.state).entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            linkConsumer(inputEdge, entry);
            ((processing.SurfaceEdgeNode) entry.getValue()).addInvalidationListener(new EntryListener(this, inputEdge, entry, 7));
        }
        return (processing.OutputSurfaces) this.state;
    }

    /**
     * Resolves the provider, selector and use cases from their ids and binds the use cases to a
     * camera group for the stored lifecycle owner. It returns the group's id, registering the
     * group with Dart first if it is new.
     */
    public final Long bindToLifecycle(Long providerId, Long selectorId, List useCaseIds) {
        if (((androidx.lifecycle.LifecycleOwner) this.listener) != null) {
            binding.CameraProviderState cameraProviderInstance = (binding.CameraProviderState) ((pigeon.InstanceRegistry) this.cache).getInstance(providerId);
            Objects.requireNonNull(cameraProviderInstance);
            camera.CameraChooser cameraSelector = (camera.CameraChooser) ((pigeon.InstanceRegistry) this.cache).getInstance(selectorId);
            Objects.requireNonNull(cameraSelector);
            int size = useCaseIds.size();
            camera.CameraUseCase[] useCases = new camera.CameraUseCase[size];
            for (int i = 0; i < useCaseIds.size(); i++) {
                // Any unknown use case id throws NullPointerException before anything is bound.
                useCases[i] = (camera.CameraUseCase) ((pigeon.InstanceRegistry) this.cache).getInstance(((Number) useCaseIds.get(i)).longValue());
                Objects.requireNonNull(useCases[i]);
            }
            androidx.lifecycle.LifecycleOwner lifecycleOwner = (androidx.lifecycle.LifecycleOwner) this.listener;
            camera.CameraRuntime runtime = cameraProviderInstance.runtime;
            // Operating mode 2 rejects single-camera binding, and a missing runtime counts as mode
            // 0. Otherwise mode 1 is set before cameras are selected.
            if ((runtime == null ? 0 : runtime.coordination().coordinator.operatingMode) != 2) {
                cameraProviderInstance.setOperatingMode(1);
                List concurrentCameraInfos = Collections.emptyList();
                camera.ThreadChecks.checkMainThread();
                // Selector filters come first, then those from each use case's own selector; the
                // linked set keeps that order and drops duplicates.
                LinkedHashSet filters = new LinkedHashSet<>(cameraSelector.filters);
                for (int i = 0; i < size; i++) {
                    camera.CameraChooser useCaseSelector = useCases[i].config.getCameraSelector();
                    if (useCaseSelector != null) {
                        Iterator it = useCaseSelector.filters.iterator();
                        while (it.hasNext()) {
                            filters.add((camera.CameraFilterRule) it.next());
                        }
                    }
                }
                LinkedHashSet cameras = new camera.CameraChooser(filters).filter(cameraProviderInstance.runtime.cameraRepository.getCameras());
                if (cameras.isEmpty()) {
                    throw new IllegalArgumentException("Provided camera selector unable to resolve a camera for the given use case");
                }
                adapter.CameraKey cameraKey = new adapter.CameraKey(cameras);
                repository.BoundCameraRepository useCaseGroupRepository = cameraProviderInstance.lifecycleCameras;
                binding.BoundCamera useCaseGroup;
                synchronized (useCaseGroupRepository.lock) {
                    // Groups are keyed by lifecycle owner plus the set of matched cameras, so the
                    // same owner with a different camera set gets a separate group.
                    useCaseGroup = (binding.BoundCamera) useCaseGroupRepository.camerasByKey.get(new binding.BoundCameraKey(lifecycleOwner, cameraKey));
                }
                Collection boundCameras = cameraProviderInstance.lifecycleCameras.getAll();
                // A use case already bound to any other group aborts the call, while rebinding to
                // the same group is allowed.
                for (int i = 0; i < size; i++) {
                    camera.CameraUseCase useCase = useCases[i];
                    for (binding.BoundCamera boundCamera : (Collection<binding.BoundCamera>) boundCameras) {
                        if (boundCamera.isBound(useCase) && boundCamera != useCaseGroup) {
                            throw new IllegalStateException(String.format("Use case %s already bound to a different lifecycle.", useCase));
                        }
                    }
                }
                // A new group needs an initialised runtime: a missing surface manager or config
                // factory throws before anything is created.
                if (useCaseGroup == null) {
                    repository.BoundCameraRepository cameraRepository = cameraProviderInstance.lifecycleCameras;
                    common.CameraCoordinator coordinator = cameraProviderInstance.runtime.coordination().coordinator;
                    camera.CameraRuntime currentRuntime = cameraProviderInstance.runtime;
                    common.SurfaceManager surfaceManager = currentRuntime.surfaceManager;
                    if (surfaceManager == null) {
                        throw new IllegalStateException("CameraX not initialized yet.");
                    }
                    ConfigFactory configFactory = currentRuntime.configFactory;
                    if (configFactory == null) {
                        throw new IllegalStateException("CameraX not initialized yet.");
                    }
                    useCaseGroup = cameraRepository.createCamera(lifecycleOwner, new adapter.CameraAdapterConfig(cameras, coordinator, surfaceManager, configFactory));
                }
                Iterator filterIterator = cameraSelector.filters.iterator();
                while (filterIterator.hasNext()) {
                    ((cameracore.InternalCameraFilter) filterIterator.next()).getClass();
                }
                useCaseGroup.applyExtendedConfig(null);
                // An empty id list still finds or creates the group and returns its id, but binds
                // nothing.
                if (size != 0) {
                    cameraProviderInstance.lifecycleCameras.bind(useCaseGroup, concurrentCameraInfos, Arrays.asList(useCases), cameraProviderInstance.runtime.coordination().coordinator);
                }
                messaging.MessageBus binaryMessenger = (messaging.MessageBus) this.owner;
                pigeon.InstanceRegistry instanceManager = (pigeon.InstanceRegistry) this.cache;
                // A group seen for the first time is added to the instance registry and announced
                // to Dart with its new id. The reply is not awaited before returning.
                if (!instanceManager.contains(useCaseGroup)) {
                    pigeon.ApiCallback reply = new pigeon.ApiCallback(10);
                    Long referenceId = instanceManager.addInstance(useCaseGroup);
                    CameraBridge channel = new CameraBridge(binaryMessenger, "dev.flutter.pigeon.CameraFlutterApi.create", new messaging.BinaryPayloadCodec());
                    channel.send(new ArrayList<>(Collections.singletonList(referenceId)), new CallbackBridge(reply, 26));
                }
                // The id is read from the registry after any registration, so both existing and
                // new groups resolve.
                Long identifier = ((pigeon.InstanceRegistry) this.cache).getIdentifier(useCaseGroup);
                Objects.requireNonNull(identifier);
                return identifier;
            }
            throw new UnsupportedOperationException("bindToLifecycle for single camera is not supported in concurrent camera mode, call unbindAll() first");
        }
        // This runs only when no LifecycleOwner has been set in listener.
        throw new IllegalStateException("LifecycleOwner must be set to get ProcessCameraProvider instance.");
    }

    /**
     * Unbinds the given use cases from every group. Only groups that had use cases and end up with
     * none are deactivated, so groups that were already empty are left alone; operating mode 2
     * throws instead.
     */
    public final void unbindUseCases(Long providerId, List useCaseIds) {
        binding.CameraProviderState cameraProviderInstance = (binding.CameraProviderState) ((pigeon.InstanceRegistry) this.cache).getInstance(providerId);
        Objects.requireNonNull(cameraProviderInstance);
        camera.CameraUseCase[] useCases = new camera.CameraUseCase[useCaseIds.size()];
        for (int i = 0; i < useCaseIds.size(); i++) {
            useCases[i] = (camera.CameraUseCase) ((pigeon.InstanceRegistry) this.cache).getInstance(((Number) useCaseIds.get(i)).longValue());
            Objects.requireNonNull(useCases[i]);
        }
        camera.ThreadChecks.checkMainThread();
        camera.CameraRuntime runtime = cameraProviderInstance.runtime;
        if ((runtime == null ? 0 : runtime.coordination().coordinator.operatingMode) != 2) {
            repository.BoundCameraRepository cameraRepository = cameraProviderInstance.lifecycleCameras;
            List useCaseList = Arrays.asList(useCases);
            synchronized (cameraRepository.lock) {
                for (binding.BoundCameraKey key : (Set<binding.BoundCameraKey>) cameraRepository.camerasByKey.keySet()) {
                    binding.BoundCamera boundCamera = (binding.BoundCamera) cameraRepository.camerasByKey.get(key);
                    boolean hadUseCases = !boundCamera.getUseCases().isEmpty();
                    boundCamera.unbind(useCaseList);
                    if (hadUseCases && boundCamera.getUseCases().isEmpty()) {
                        cameraRepository.deactivate(boundCamera.getOwner());
                    }
                }
            }
            return;
        }
        throw new UnsupportedOperationException("unbind usecase is not supported in concurrent camera mode, call unbindAll() first");
    }

    /**
     * For each plane, buffer.get copies the remaining bytes into a new array of exactly that
     * length.
     */
    public final ArrayList getPlaneData(Long imageId) {
        camera.ImageFrame image = (camera.ImageFrame) ((pigeon.InstanceRegistry) this.cache).getInstance(imageId);
        Objects.requireNonNull(image);
        camera.ImagePlane[] planes = image.getPlanes();
        ArrayList planesData = new ArrayList<>();
        for (camera.ImagePlane plane : planes) {
            ByteBuffer buffer = plane.getBuffer();
            taskqueue.TaskHandle handle = (taskqueue.TaskHandle) this.state;
            int remaining = buffer.remaining();
            Objects.requireNonNull(handle);
            byte[] bytes = new byte[remaining];
            buffer.get(bytes, 0, remaining);
            Long pixelStride = (long) plane.getPixelStride();
            Long rowStride = (long) plane.getRowStride();
            messaging.ApiBinding apiBinding = (messaging.ApiBinding) this.listener;
            replies.ReplyAction reply = new replies.ReplyAction(29);
            // Planes not yet registered are added to the registry and sent to Dart with their id,
            // bytes, pixel stride and row stride; known planes are only looked up.
            if (!((pigeon.InstanceRegistry) apiBinding.instanceManager).contains(plane)) {
                pigeon.FlutterApiHost api = (pigeon.FlutterApiHost) apiBinding.api;
                Long id = ((pigeon.InstanceRegistry) apiBinding.instanceManager).addInstance(plane);
                Objects.requireNonNull(api);
                CameraBridge channel = new CameraBridge(api.messenger, "dev.flutter.pigeon.PlaneProxyFlutterApi.create", new messaging.BinaryPayloadCodec());
                channel.send(new ArrayList<>(Arrays.asList(new Serializable[]{id, bytes, pixelStride, rowStride})), new pigeon.ApiReply(reply, 15));
            }
            // The result holds one identifier per plane, in plane order, read from the registry in
            // cache.
            planesData.add(((pigeon.InstanceRegistry) this.cache).getIdentifier(plane));
        }
        return planesData;
    }

    /**
     * Returns true as soon as any group reports the use case bound, and false when none does,
     * including when the provider has no groups.
     */
    public final Boolean isUseCaseBound(Long providerId, Long useCaseId) {
        binding.CameraProviderState providerState = (binding.CameraProviderState) ((pigeon.InstanceRegistry) this.cache).getInstance(providerId);
        Objects.requireNonNull(providerState);
        camera.CameraUseCase useCase = (camera.CameraUseCase) ((pigeon.InstanceRegistry) this.cache).getInstance(useCaseId);
        Objects.requireNonNull(useCase);
        Iterator it = providerState.lifecycleCameras.getAll().iterator();
        while (true) {
            if (it.hasNext()) {
                if (!((binding.BoundCamera) it.next()).isBound(useCase)) {
                    continue;
                } else {
                    break;
                }
            } else {
                return false;
            }
        }
        return Boolean.TRUE;
    }

    /**
     * Collects the info of every camera the runtime knows, announces any unregistered info to
     * Dart, and returns their ids in camera order.
     */
    public final ArrayList getCameraInfos(Long providerId) {
        binding.CameraProviderState cameraProviderInstance = (binding.CameraProviderState) ((pigeon.InstanceRegistry) this.cache).getInstance(providerId);
        Objects.requireNonNull(cameraProviderInstance);
        ArrayList cameraInfos = new ArrayList<>();
        Iterator it = cameraProviderInstance.runtime.cameraRepository.getCameras().iterator();
        while (it.hasNext()) {
            cameraInfos.add(((cameracore.InternalCamera) it.next()).getInfo());
        }
        ArrayList cameraInfoList = new ArrayList<>();
        messaging.MessageBus binaryMessenger = (messaging.MessageBus) this.owner;
        pigeon.InstanceRegistry instanceManager = (pigeon.InstanceRegistry) this.cache;
        for (cameracore.InternalCameraInfo cameraInfo : (ArrayList<cameracore.InternalCameraInfo>) cameraInfos) {
            if (!((pigeon.InstanceRegistry) this.cache).contains(cameraInfo)) {
                pigeon.ApiCallback reply = new pigeon.ApiCallback(11);
                if (!instanceManager.contains(cameraInfo)) {
                    Long identifier = instanceManager.addInstance(cameraInfo);
                    new CameraBridge(binaryMessenger, "dev.flutter.pigeon.CameraInfoFlutterApi.create", new messaging.BinaryPayloadCodec()).send(new ArrayList<>(Collections.singletonList(identifier)), new CallbackBridge(reply, 27));
                }
            }
            cameraInfoList.add(((pigeon.InstanceRegistry) this.cache).getIdentifier(cameraInfo));
        }
        return cameraInfoList;
    }

    /**
     * Purges the null slots left by removeActiveFragment; removeAll with a singleton of null drops
     * every null value.
     */
    public final void removeNullEntries() {
        ((HashMap) this.cache).values().removeAll(Collections.singleton(null));
    }

    /**
     * Links one output edge to its consumer: the edge must be open and not yet linked. The link
     * function runs on the main thread once the edge's surface future completes, and the outcome
     * is reported through a callback, also on the main thread.
     */
    public final void linkConsumer(processing.SurfaceEdgeNode inputEdge, Map.Entry entry) {
        processing.SurfaceEdgeNode value = (processing.SurfaceEdgeNode) entry.getValue();
        Size inputSize = inputEdge.streamSettings.resolution;
        int format = ((processing.OutputSpec) entry.getKey()).format;
        Rect cropRect = ((processing.OutputSpec) entry.getKey()).cropRect;
        int rotationDegrees = ((processing.OutputSpec) entry.getKey()).rotationDegrees;
        boolean mirroring = ((processing.OutputSpec) entry.getKey()).mirroring;
        // The input camera is passed only when the input edge carries a camera transform;
        // otherwise the link function gets null.
        cameracore.InternalCamera inputCamera = inputEdge.hasCameraTransform ? (cameracore.InternalCamera) this.cache : null;
        Objects.requireNonNull(value);
        camera.ThreadChecks.checkMainThread();
        value.checkNotClosed();
        // The flag is set right after this check, so a second link on the same edge fails.
        checks.Checks.checkStateMessage("Consumer can only be linked once.", !value.consumerLinked);
        value.consumerLinked = true;
        processing.SettableSurfaceHolder settableSurface = value.settableSurface;
        listenable.ListenableResult surfaceFuture = settableSurface.getSurfaceFuture();
        processing.SurfaceLinkFunction linkFunction = new processing.SurfaceLinkFunction(value, settableSurface, format, inputSize, cropRect, rotationDegrees, mirroring, inputCamera);
        executors.HandlerExecutor executor = utils.MainExecutors.mainThread();
        futures.ChainedFuture linkedFuture = new futures.ChainedFuture(linkFunction, surfaceFuture);
        surfaceFuture.addListener(linkedFuture, executor);
        LinkCallback callback = new LinkCallback(this, 4);
        executors.HandlerExecutor callbackExecutor = utils.MainExecutors.mainThread();
        linkedFuture.addListener(new futures.FutureCallbackRunner(linkedFuture, callback), callbackExecutor);
    }
}
