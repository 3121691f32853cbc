// Stand-in for Firebase Auth's reCAPTCHA error checks, made from the error code in the message.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzadg {
    // The backend asks for a reCAPTCHA Enterprise token.
    public static boolean zzd(Exception e) {
        return String.valueOf(e.getMessage()).contains("MISSING_RECAPTCHA_TOKEN");
    }

    public static boolean zzc(Exception e) {
        return String.valueOf(e.getMessage()).contains("INVALID_RECAPTCHA_TOKEN");
    }
}
