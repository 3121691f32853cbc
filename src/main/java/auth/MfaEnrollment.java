/*
 * Carries everything a started TOTP enrolment needs later: the secret and its hash algorithm, the
 * code length and interval for generating codes, the session info, and the FirebaseAuth instance
 * the enrolment belongs to. All fields are final and set once by the constructor.
 */
package auth;

import com.google.firebase.auth.FirebaseAuth;

/** A started TOTP enrolment: the shared secret and code rules, valid until the deadline. */
public final class MfaEnrollment {
    public final String secretKey;
    public final String hashAlgorithm;
    public final int codeLength;
    public final int intervalSeconds;
    public final long deadline;
    public final String sessionInfo;
    public final FirebaseAuth auth;

    public MfaEnrollment(String secretKey, String hashAlgorithm, int codeLength, int intervalSeconds, long deadline, String sessionInfo, FirebaseAuth auth) {
        this.secretKey = secretKey;
        this.hashAlgorithm = hashAlgorithm;
        this.codeLength = codeLength;
        this.intervalSeconds = intervalSeconds;
        this.deadline = deadline;
        this.sessionInfo = sessionInfo;
        this.auth = auth;
    }
}
