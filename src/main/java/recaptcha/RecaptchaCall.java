/*
 * Runs one backend call given a token and returns its Task.
 */
package recaptcha;

import com.google.android.gms.tasks.Task;

/** A backend call that needs a reCAPTCHA token. */
public interface RecaptchaCall {
    Task callWithToken(String token);
}
