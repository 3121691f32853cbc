// Stand-in for Firebase Auth's identity-provider sign-in activity: its shared sign-in state.
package com.google.firebase.auth.internal;

import authcore.IdpState;

public class GenericIdpActivity {
    public static IdpState k0;
}
