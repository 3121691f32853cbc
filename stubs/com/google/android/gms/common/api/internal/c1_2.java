// Stand-in for a renamed Play services precondition helper: x checks not null, t checks not empty.
package com.google.android.gms.common.api.internal;

public final class c1_2 {
    public static Object x(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static String t(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
