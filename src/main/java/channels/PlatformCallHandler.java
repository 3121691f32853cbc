/*
 * Answers two platform channels depending on kind: text-processing queries read installed
 * activities from the PackageManager, and deferred-component calls record and report install state
 * in a shared map. Any unrecognised method gets notImplemented.
 */
package channels;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import flutter.bridge.CameraBridge;

import handlers.ChannelAdapter;

import java.util.HashMap;

/**
 * Kind 7 serves "flutter/processtext" with the kind-13 bridge's PackageManager (cache); kind 1
 * serves "flutter/deferredcomponent", keeping each component's install state in the kind-12
 * bridge's state map. The component name is the call's argument.
 */
public class PlatformCallHandler implements messaging.CallHandler {
    public int kind;
    public CameraBridge bridge;

    public PlatformCallHandler(CameraBridge bridge, int kind) {
        this.kind = kind;
        this.bridge = bridge;
    }

    @Override
    public void onMethodCall(ChannelAdapter call, ResultCallback result) {
        // Any kind other than 7 falls through to the deferred-component branch, not only kind 1.
        if (this.kind == 7) {
            if (!call.method.equals("queryTextActions")) {
                result.notImplemented();
                return;
            }
            // Activity class name to label, for every activity that processes plain text.
            PackageManager packageManager = (PackageManager) this.bridge.cache;
            HashMap actions = new HashMap<>();
            for (ResolveInfo info : packageManager.queryIntentActivities(new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain"), 0)) {
                // Two activities with the same class name keep only the label seen last.
                actions.put(info.activityInfo.name, info.loadLabel(packageManager).toString());
            }
            result.success(actions);
            return;
        }
        // The map lives on the bridge, so states persist across calls and are shared by every
        // handler on that bridge.
        HashMap states = (HashMap) this.bridge.state;
        switch (call.method) {
            case "installDeferredComponent":
                // Only records the state: after installing "maps",
                // getDeferredComponentInstallState("maps") returns "installed".
                states.put(call.arguments, "installed");
                result.success(null);
                return;
            case "getDeferredComponentInstallState":
                // A component never installed reports "unknown".
                result.success(states.getOrDefault(call.arguments, "unknown"));
                return;
            default:
                result.notImplemented();
        }
    }
}
