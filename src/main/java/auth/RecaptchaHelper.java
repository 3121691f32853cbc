package auth;

/** The app's one reCAPTCHA helper. */
public final class RecaptchaHelper {
    public static final RecaptchaHelper instance = new RecaptchaHelper();
}
