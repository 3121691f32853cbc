// Stand-in for Firebase Auth's check whether the app may sign in with Facebook without its SDK.
package com.google.android.gms.internal.firebase_auth_api;

import java.util.Map;

public final class zzafb {
    public static boolean zza(Map app) {
        return Boolean.TRUE.equals(app.get("facebook.com"));
    }
}
