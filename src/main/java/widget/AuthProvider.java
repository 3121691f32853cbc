/*
 * Holds an OAuth provider id, the FirebaseAuth instance to sign in with, and an integer type, all
 * fixed at construction.
 */
package widget;

import com.google.firebase.auth.FirebaseAuth;

/** Signs in through an OAuth provider, e.g. "github.com". */
public final class AuthProvider {
    public final String providerId;
    public final FirebaseAuth auth;
    public final int type;

    public AuthProvider(String providerId, FirebaseAuth auth, int type) {
        this.providerId = providerId;
        this.auth = auth;
        this.type = type;
    }
}
