// Stand-in for Firebase Auth: the app's options and the reCAPTCHA token source it keeps.
package com.google.firebase.auth;

import common.RecaptchaTokenSource;

import java.util.Map;

public class FirebaseAuth {
    public final Map a;
    public RecaptchaTokenSource l;

    public FirebaseAuth(Map app) {
        this.a = app;
    }

    public synchronized RecaptchaTokenSource o() {
        return l;
    }
}
