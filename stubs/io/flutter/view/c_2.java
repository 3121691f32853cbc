// Stands in for the Flutter engine's semantics action: the action's value.
package io.flutter.view;

public class c_2 {
    public final int value;

    public c_2(int value) {
        this.value = value;
    }
}
