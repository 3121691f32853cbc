// Stand-in for a renamed Kotlin null-check helper: k checks a parameter, j an expression.
package com.google.android.gms.common.api.internal;

public final class r0_2 {
    public static void k(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void j(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
