// Stand-in for the Play services marker of a connection-failed listener holder.
package com.google.android.gms.common.internal;

public interface c_2 {
}
