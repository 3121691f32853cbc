// Stand-in for a Play services connection callback marker.
package com.google.android.gms.common.internal;

public interface b_2 {
}
