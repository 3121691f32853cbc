// Stand-in for the Play services client base: its scopes and its connection-failed listener.
package com.google.android.gms.common.internal;

import java.util.Set;

public abstract class f_2 {
    final Set scopes;
    final c_2 connectionFailedListener;

    public f_2(Set scopes, c_2 connectionFailedListener) {
        this.scopes = scopes;
        this.connectionFailedListener = connectionFailedListener;
    }

    public abstract void getRemoteService(Object account, Set scopes);

    public Set getScopes() {
        return scopes;
    }

    public static c_2 zzc(f_2 client) {
        return client.connectionFailedListener;
    }
}
