package authcore;

/** The settings of an auth instance, handed on unchanged in each TokenRequest. */
public final class AuthSettings {
}
