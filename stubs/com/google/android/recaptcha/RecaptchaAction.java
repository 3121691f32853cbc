// Stand-in for a reCAPTCHA action: its name.
package com.google.android.recaptcha;

public final class RecaptchaAction {
    final String action;

    public RecaptchaAction(String action) {
        this.action = action;
    }

    @Override
    public String toString() {
        return action;
    }
}
