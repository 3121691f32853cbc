/*
 * Tracks the entries launched for a result in a deque and keeps fragments in a CameraBridge store
 * whose listener is a RetainedFragments.
 */
package fragments;

import android.util.Log;

import flutter.bridge.CameraBridge;

import java.util.ArrayDeque;
import java.util.Deque;

/** A fragment manager: the entries launched for a result, newest last, and the fragment store. */
public class FragmentRegistry {
    public Deque launched = new ArrayDeque<>();
    public CameraBridge store = new CameraBridge(6);

    {
        // The instance initializer runs at construction, so every registry's store has its
        // listener before any use.
        store.listener = new RetainedFragments();
    }

    public static boolean isLoggable(int level) {
        // Gates logging on the FragmentManager tag's level.
        return Log.isLoggable("FragmentManager", level);
    }
}
