// Stands in for the Flutter engine's JNI bridge: it records each semantics action it is given.
package io.flutter.embedding.engine;

import io.flutter.view.c_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FlutterJNI {
    // Each entry is [nodeId, action, args].
    public final List<List> dispatched = new ArrayList<>();

    public void dispatchSemanticsAction(int nodeId, c_2 action) {
        dispatchSemanticsAction(nodeId, action, null);
    }

    public void dispatchSemanticsAction(int nodeId, c_2 action, Object args) {
        // Only records; the real one calls native code.
        this.dispatched.add(Arrays.asList(nodeId, action, args));
    }
}
