package authcore;

/** The state of an identity-provider sign-in in progress. */
public final class IdpState {
}
