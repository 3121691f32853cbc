// Stand-in for the Play services connection-report callback.
package com.google.android.gms.common.internal;

import connection.ConnectionStatus;

public interface d_2 {
    void c(ConnectionStatus status);
}
